/*
 * Deletes key from the holder's SharedPreferences on invoke; sealed chooses synchronous commit or
 * asynchronous apply.
 */
package app.prefs

import android.content.SharedPreferences
import app.core.AppComponent
import app.encryptedprefs.PrefsHolder

class RemovePref(val holder: AppComponent, val key: String) {
    suspend operator fun invoke(): Unit = with(holder.prefs as PrefsHolder) {
        val editor = (target as SharedPreferences).edit().remove(key)
        if (sealed) editor.commit() else editor.apply()
    }
}
