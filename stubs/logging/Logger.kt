// Stands for Napier's error log, as Logger.error(message, throwable).
package logging

import io.github.aakira.napier.Napier

object Logger {
    fun error(message: String, throwable: Throwable? = null) = Napier.e(message, throwable)
}
