/*
 * Stores value under key on invoke; the holder's sealed flag picks commit, which is synchronous,
 * or apply, which is asynchronous.
 */
package app.prefs

import android.content.SharedPreferences
import app.core.AppComponent
import app.encryptedprefs.PrefsHolder

class PutLongPref(val holder: AppComponent, val key: String, val value: Long) {
    suspend operator fun invoke(): Unit = with(holder.prefs as PrefsHolder) {
        val editor = (target as SharedPreferences).edit().putLong(key, value)
        if (sealed) editor.commit() else editor.apply()
    }
}
