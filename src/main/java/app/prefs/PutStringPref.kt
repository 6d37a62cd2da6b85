/*
 * Writes one string under key when invoked, so building the object alone writes nothing.
 */
package app.prefs

import android.content.SharedPreferences
import app.core.AppComponent
import app.encryptedprefs.PrefsHolder

class PutStringPref(val holder: AppComponent, val key: String, val value: String) {
    suspend operator fun invoke(): Unit = with(holder.prefs as PrefsHolder) {
        val editor = (target as SharedPreferences).edit().putString(key, value)
        // When sealed is set, commit waits for the write; otherwise apply returns at once.
        if (sealed) editor.commit() else editor.apply()
    }
}
