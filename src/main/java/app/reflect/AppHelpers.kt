package app.reflect

import android.content.Context
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager
import app.logging.AppLogger
import app.resources.StringKey
import app.resources.localizedString
import kotlinx.coroutines.launch
import shared.AppScope

object AppHelpers {
    /**
     * Offers to save the email and password to the Credential Manager. The offer runs on its own in
     * the app scope, so the caller goes on at once; the account exists already, so a failed save
     * (no provider, dismissed) is only logged.
     */
    fun createCredential(credentialManager: CredentialManager, context: Context, email: String, password: String) {
        AppScope.launch {
            runCatching { credentialManager.createCredential(context, CreatePasswordRequest(email, password)) }
                .onFailure { AppLogger.logError("createCredential", it) }
        }
    }

    /** The localized string for [key]. */
    fun getLocalizedString(key: StringKey): String = localizedString(key)

    /** The localized format for [key], filled with [args]. */
    fun getLocalizedFormat(key: StringKey, vararg args: Any?): String = localizedString(key).format(*args)
}
