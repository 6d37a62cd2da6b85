/*
 * Reads an int preference from the owner's SharedPreferences when invoked, falling back to
 * defaultValue if the key is absent, hands it to callback and returns Unit.
 */
package app.encryptedprefs

import android.content.SharedPreferences
import app.prefs.ValueForwarder

class IntPrefReadTask(
    callback: (Any?) -> Any?,
    val owner: PrefsHolder,
    val key: String,
    val defaultValue: Int
) : () -> Any {

    val callback: (Any?) -> Any? = callback

    override fun invoke(): Any {
        var value = run {
            (owner.target as SharedPreferences).run {
                getInt(key, defaultValue)
            }
        }

        callback(value)
        return Unit
    }
}
