// Stands for the app's logger over Napier: e/error log an error, log(priority, ...) takes Android's
// log priorities (2 = verbose ... 7 = assert).
package logging

import io.github.aakira.napier.LogLevel
import io.github.aakira.napier.Napier

object AppLogger {
    fun e(message: String? = null, throwable: Throwable? = null, tag: String? = null) =
        Napier.e(message ?: throwable?.message.orEmpty(), throwable, tag)

    fun error(message: String, throwable: Throwable? = null) = Napier.e(message, throwable)

    fun log(priority: Int, message: String, tag: String?) =
        Napier.log(LogLevel.entries[(priority - 2).coerceIn(0, LogLevel.entries.size - 1)], tag, null, message)

    fun log(message: String) = Napier.d(message)
}
