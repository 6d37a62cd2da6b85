/*
 * Wraps a PrefsHolder. Reads go straight to the holder on the caller's thread. Each write builds a
 * Put*Pref or RemovePref action for this component and invokes it inside withContext on the
 * injected dispatcher, so the caller suspends until the write has run.
 */
package app.core

import app.encryptedprefs.PrefsHolder
import app.prefs.PutBooleanPref
import app.prefs.PutIntPref
import app.prefs.PutLongPref
import app.prefs.PutStringPref
import app.prefs.RemovePref
import app.prefs.clearPrefs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Suspending access to one preferences file: every write runs on [context] and, when the
 * holder asks for it, is committed before returning.
 */
open class AppComponent(val prefs: PrefsHolder, private val context: CoroutineDispatcher) {
    fun getString(key: String): String? = prefs.getStringOrNull(key)

    /**
     * Same lookup as getString; a missing key gives null.
     */
    fun read(key: String): String? = getString(key)

    suspend fun writeInt(key: String, value: Int) = withContext(context) { PutIntPref(this@AppComponent, key, value)() }

    suspend fun writeLong(key: String, value: Long) = withContext(context) { PutLongPref(this@AppComponent, key, value)() }

    suspend fun writeString(key: String, value: String) = withContext(context) { PutStringPref(this@AppComponent, key, value)() }

    suspend fun writeBoolean(key: String, value: Boolean) = withContext(context) { PutBooleanPref(this@AppComponent, key, value)() }

    suspend fun removePref(key: String) = withContext(context) { RemovePref(this@AppComponent, key)() }

    /**
     * Empties the whole file through the clearPrefs extension, on the same dispatcher as the
     * single-key writes.
     */
    suspend fun clear() = withContext(context) { clearPrefs() }
}
