package app.prefs

import android.content.SharedPreferences
import app.core.AppComponent
import app.encryptedprefs.PrefsHolder

class GetOptionalLongPref(val holder: AppComponent) {
    val key = "last_sync_time"

    // Null when the key has never been stored
    suspend operator fun invoke(): Long? = with(holder.prefs as PrefsHolder) {
        // The 0L default is never used, because the key is checked first.
        with(target as SharedPreferences) { if (contains(key)) getLong(key, 0L) else null }
    }
}
