package app.userprofile2

import app.core.AppComponent
import app.encryptedprefs.EncryptedPrefsFactory
import app.encryptedprefs.PrefsHolder
import prefsutils.createWriter

/**
 * Session storage. The access and refresh tokens live in an encrypted file from [encrypted] (the
 * "EncryptedSettings" factory); the login flag and a pending push token in a plain file from
 * [plain].
 */
class TokenStore(plain: EncryptedPrefsFactory, encrypted: EncryptedPrefsFactory) {
    val prefs: PrefsHolder = plain.createPrefs("settings")
    val preferences: AppComponent = createWriter(prefs)
    val store: AppComponent = createWriter(encrypted.createPrefs("encrypted_settings"))

    /** Reads the tokens; the same file as [store]. */
    val cache: AppComponent get() = store

    /** Forgets both tokens. */
    suspend fun refresh() = store.clear()
}
