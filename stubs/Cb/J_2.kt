// Stands for Ktor's Url (R8-minified name Cb.J_2).
package Cb

typealias J_2 = io.ktor.http.Url
