// Stands for Ktor's HttpProtocolVersion (R8-minified name Cb.x_2).
package Cb

typealias x_2 = io.ktor.http.HttpProtocolVersion
