package app.userprofile2

import android.content.SharedPreferences

/**
 * A preferences file read through [cache] and written through [store]. LocalizationManager keeps
 * the ETag of the last downloaded localization here.
 */
class UserProfilePreferences(prefs: SharedPreferences) {
    val cache = Cache(prefs)
    val store = Store(prefs)

    class Cache(private val prefs: SharedPreferences) {
        fun get(key: String): String? = prefs.getString(key, null)
    }

    class Store(private val prefs: SharedPreferences) {
        fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()
    }
}
