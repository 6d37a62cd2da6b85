package app.prefs

import app.core.AppComponent
import app.encryptedprefs.PrefsHolder

class RemovePref(val holder: AppComponent, val key: String) {
    suspend operator fun invoke(): Unit = with(holder.prefs as PrefsHolder) {
        // Removing a key that was never stored changes nothing.
        val editor = target.edit().remove(key)
        if (useCommit) editor.commit() else editor.apply()
    }
}
