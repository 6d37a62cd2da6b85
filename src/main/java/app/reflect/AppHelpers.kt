package app.reflect

import android.content.Context
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager
import app.logging.AppLogger

object AppHelpers {
    /**
     * Offers to save the email and password to the Credential Manager. The account exists already,
     * so a failed save (no provider, dismissed) is only logged.
     */
    suspend fun createCredential(credentialManager: CredentialManager, context: Context, email: String, password: String) {
        runCatching { credentialManager.createCredential(context, CreatePasswordRequest(email, password)) }
            .onFailure { AppLogger.logError("createCredential", it) }
    }
}
