/*
 * Reads an Int preference directly from the holder's SharedPreferences and returns 0 when the key
 * is absent.
 */
package app.prefs

import android.content.SharedPreferences
import app.encryptedprefs.PrefsHolder
import app.core.AppComponent

suspend fun AppComponent.readIntPref(key: String): Int {
    val defValue = 0
    return ((prefs as PrefsHolder).target as SharedPreferences).getInt(key, defValue)
}
