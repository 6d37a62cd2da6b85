package app.prefs

import android.content.SharedPreferences
import app.core.AppComponent
import app.encryptedprefs.PrefsHolder

/**
 * Nothing is written until invoke runs; sealed picks sync or async.
 */
class PutIntPref(val holder: AppComponent, val key: String, val value: Int) {
    suspend operator fun invoke(): Unit = with(holder.prefs as PrefsHolder) {
        val editor = (target as SharedPreferences).edit().putInt(key, value)
        if (sealed) editor.commit() else editor.apply()
    }
}
