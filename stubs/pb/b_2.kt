// Stands for Ktor's SocketTimeoutException (R8-minified name pb.b_2).
package pb

typealias b_2 = io.ktor.client.network.sockets.SocketTimeoutException
