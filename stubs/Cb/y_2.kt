// Stands for Ktor's HttpStatusCode (R8-minified name Cb.y_2).
package Cb

typealias y_2 = io.ktor.http.HttpStatusCode
