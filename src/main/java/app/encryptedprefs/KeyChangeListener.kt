/*
 * Calls back when one key's stored value changes: the shared previous ref, seeded by
 * PrefsHolder.observeKey, holds the last value seen and is updated after each callback.
 */
package app.encryptedprefs

import android.content.SharedPreferences
import kotlin.jvm.internal.Ref

class KeyChangeListener(
    val key: String,
    val owner: PrefsHolder,
    val previous: Ref.ObjectRef<Any?>,
    val callback: () -> Any?
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(
        preferences: SharedPreferences,
        s: String?
    ) {
        if (s == key) {
            // Reads from owner.target rather than the preferences argument; a removed key reads as
            // null, which counts as a change from any non-null value.
            val value = (owner.target as SharedPreferences).all[key]
            // Only notify when the stored value really changed
            if (previous.element != value) {
                callback()
                previous.element = value
            }
        }
    }

}
