// Stands for Ktor's HttpResponse (R8-minified name zb.b_2).
package zb

typealias b_2 = io.ktor.client.statement.HttpResponse
