// Stands for Ktor's HttpRequestTimeoutException (R8-minified name qb.W_2).
package qb

typealias W_2 = io.ktor.client.plugins.HttpRequestTimeoutException
