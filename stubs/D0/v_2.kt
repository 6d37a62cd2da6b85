// Stands for Ktor's URLBuilder (R8 name D0.v_2).
package D0

typealias v_2 = io.ktor.http.URLBuilder
