package app.prefs

import app.core.AppComponent
import app.encryptedprefs.PrefsHolder

class PutStringPref(val holder: AppComponent, val key: String, val value: String) {
    suspend operator fun invoke(): Unit = with(holder.prefs as PrefsHolder) {
        // useCommit controls whether the write finishes before invoke returns.
        val editor = target.edit().putString(key, value)
        if (useCommit) editor.commit() else editor.apply()
    }
}
