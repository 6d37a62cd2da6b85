package app.prefs

import android.content.SharedPreferences
import app.encryptedprefs.PrefsHolder
import app.core.AppComponent

/**
 * Removes all stored preferences, committing synchronously when the holder asks for it.
 */
suspend fun AppComponent.clearPrefs() {
    val prefs = this.prefs as PrefsHolder
    val target = prefs.target as SharedPreferences
    val editor = target.edit()

    // Removes each key present now. With no keys, the edit is empty.
    target.all.keys.forEach(editor::remove)

    // commit blocks until written. apply returns at once and writes later.
    if (prefs.sealed) {
        @Suppress("ApplySharedPref")
        editor.commit()
    } else {
        editor.apply()
    }
}
