/*
 * Reads the Long stored under key from the holder's SharedPreferences, returning defaultValue (0)
 * when nothing is stored.
 */
package app.prefs

import android.content.SharedPreferences
import app.core.AppComponent
import app.encryptedprefs.PrefsHolder

class GetLongPref(val holder: AppComponent) {
    val key = "last_step_sync_count"
    val defaultValue = 0L

    suspend operator fun invoke(): Long = with(holder.prefs as PrefsHolder) {
        (target as SharedPreferences).getLong(key, defaultValue)
    }
}
