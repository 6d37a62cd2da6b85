// Stands for Ktor's URL builder helpers (R8 name D0.t_2): d = takeFrom(url), f = set the port.
package D0

import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

object t_2 {
    @JvmStatic
    fun d(builder: URLBuilder, url: String) {
        builder.takeFrom(url)
    }

    @JvmStatic
    fun f(builder: URLBuilder, port: Int) {
        builder.port = port
    }
}
