// Stands for Ktor's HttpClientCall (R8-minified name lb.c_2).
package lb

typealias c_2 = io.ktor.client.call.HttpClientCall
