/*
 * Writes one boolean under key when invoked, and nothing before that.
 */
package app.prefs

import android.content.SharedPreferences
import app.core.AppComponent
import app.encryptedprefs.PrefsHolder

class PutBooleanPref(val holder: AppComponent, val key: String, val value: Boolean) {
    suspend operator fun invoke(): Unit = with(holder.prefs as PrefsHolder) {
        val editor = (target as SharedPreferences).edit().putBoolean(key, value)
        // commit writes synchronously when the holder is sealed; otherwise apply queues the write
        // asynchronously.
        if (sealed) editor.commit() else editor.apply()
    }
}
