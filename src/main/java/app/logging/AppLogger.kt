/*
 * Sends every call to Napier; only critical also reaches Crashlytics.
 */
package app.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.util.Log
import io.github.aakira.napier.LogLevel
import io.github.aakira.napier.Napier

/**
 * The app's log, written through Napier. [priority] follows android.util.Log (2 verbose … 6 error);
 * [critical] also hands the throwable to Crashlytics.
 */
object AppLogger {
    @JvmStatic
    fun log(priority: Int, message: String, tag: String?) {
        // Log.VERBOSE is 2, so DEBUG (3) maps to index 1 of LogLevel.entries; priorities below 2
        // or above 7 clamp to the first or last level.
        Napier.log(LogLevel.entries[(priority - Log.VERBOSE).coerceIn(0, 5)], tag, null, message)
    }

    fun log(message: String) = log(Log.DEBUG, message, null)

    /**
     * With no message, the throwable's message is logged, or an empty string when neither is
     * given.
     */
    fun e(message: String? = null, throwable: Throwable? = null, tag: String? = null) =
        Napier.e(message ?: throwable?.message.orEmpty(), throwable, tag)

    fun error(message: String, throwable: Throwable? = null, tag: String? = null) =
        Napier.e(message, throwable, tag)

    fun logError(message: String, throwable: Throwable? = null) = error(message, throwable)

    fun critical(message: String, throwable: Throwable) {
        error(message, throwable)
        // Records the throwable as a non-fatal report, in addition to the Napier log line.
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
