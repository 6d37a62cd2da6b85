/*
 * Reads one optional preference per call, typed by mode: 0 boolean, 1 int, anything else string;
 * an absent key gives null, and the result is passed to callback.
 */
package app.encryptedprefs

import android.content.SharedPreferences

class PrefReadTask(
    val callback: (Any?) -> Any?,
    val owner: PrefsHolder,
    val key: String,
    val mode: Int
) : () -> Any {

    override fun invoke(): Any {

        when (mode) {

            0 -> {
                val result = owner.getBooleanOrNull(key)
                callback(result)
            }

            1 -> {
                val value = (owner.target as SharedPreferences).run {
                    // The contains check makes an absent key null rather than the 0 default.
                    val result = if (contains(key)) {
                        getInt(key, 0)
                    } else {
                        null
                    }
                    result
                }
                callback(value)
            }

            else -> {
                val result = owner.getStringOrNull(key = key)
                callback(result)
            }

        }
        return Unit
    }


}
