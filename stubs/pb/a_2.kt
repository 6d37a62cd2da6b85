// Stands for Ktor's ConnectTimeoutException (R8-minified name pb.a_2).
package pb

typealias a_2 = io.ktor.client.network.sockets.ConnectTimeoutException
