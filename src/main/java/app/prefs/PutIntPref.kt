package app.prefs

import app.core.AppComponent
import app.encryptedprefs.PrefsHolder

/**
 * Nothing is written until invoke runs; useCommit picks sync or async.
 */
class PutIntPref(val holder: AppComponent, val key: String, val value: Int) {
    suspend operator fun invoke(): Unit = with(holder.prefs as PrefsHolder) {
        val editor = target.edit().putInt(key, value)
        if (useCommit) editor.commit() else editor.apply()
    }
}
