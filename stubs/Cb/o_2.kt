// Stands for Ktor's Headers (R8-minified name Cb.o_2).
package Cb

typealias o_2 = io.ktor.http.Headers
