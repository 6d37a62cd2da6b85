/*
 * Gets a Google ID token and maps the outcome to an AuthService value: TokenSuccess,
 * NoCredentials, SignInCancelled or SignInFailed. signIn asks the Credential Manager for a Google
 * ID credential, and toTokenResult turns the response into a token. On failure, handleSignInError
 * picks an outcome by exception type. Provider configuration, unsupported and interrupted errors
 * retry through the RootActivity sign-in and GoogleSignIn. signIn rethrows coroutine cancellation
 * instead of turning it into a result.
 */
package app.session.flows

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialInterruptedException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.exceptions.NoCredentialException
import app.error.ErrorReporter
import app.logging.AppLogger
import com.elrivel.health.android.features.root.RootActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import kotlinx.coroutines.tasks.await
import platform.AndroidContextProvider
import java.util.concurrent.CancellationException

/**
 * Google sign-in through the Credential Manager in [signIn]. Some credential errors fall back to
 * the Activity-based flow in [signInWithActivity]; any other failure ends in [SignInFailed].
 */
class GoogleSignInHelper internal constructor(
    private val errorReporter: ErrorReporter,
    private val credentialManager: CredentialManager
) {
    /**
     * Builds the Credential Manager from the provider's context; the internal constructor lets
     * callers pass in their own manager.
     */
    constructor(errorReporter: ErrorReporter, contextProvider: AndroidContextProvider) :
        this(errorReporter, CredentialManager.create(contextProvider.context))

    suspend fun signIn(context: Context, autoSelectEnabled: Boolean): AuthService {
        return runCatching {
            // With autoSelectEnabled true, only accounts already authorized for this app are
            // offered, and a single one may be picked without the chooser; with false, every
            // account is shown.
            val webClientId = GetGoogleIdOption.Builder().setServerClientId(SERVER_CLIENT_ID)
                .setFilterByAuthorizedAccounts(autoSelectEnabled).setAutoSelectEnabled(autoSelectEnabled).build()
            val getGoogleIdOption = arrayListOf(webClientId)
            val credentialRequest = GetCredentialRequest(getGoogleIdOption.toList(), null, false, null, false)
            // Any exception from getCredential, including the credential errors handled below,
            // lands in onFailure.
            toTokenResult(credentialManager.getCredential(context, credentialRequest))
        }.fold(
            onSuccess = { tokenResult -> tokenResult },
            onFailure = { error ->
                if (error is CancellationException) throw error
                val fallback = runCatching {
                    // If the fallback itself throws or gives no AuthService, the result is
                    // SignInFailed.
                    handleSignInError(context, autoSelectEnabled, error)
                }
                fallback.getOrNull() as? AuthService ?: SignInFailed
            }
        )
    }

    private suspend fun handleSignInError(
        context: Context,
        autoSelectEnabled: Boolean,
        e: Throwable
    ) = when (e) {
        is NoCredentialException -> {
            // When an auto-selected attempt finds no authorized account, the error is only logged;
            // an explicit request reports a string resource message through the error reporter.
            if (autoSelectEnabled) {
                AppLogger.logError("continueWithGoogle", e)
            } else {
                errorReporter.emitError(
                    IllegalStateException(context.getString(2131886332))
                )
            }
            NoCredentials
        }

        is GetCredentialCancellationException -> {
            SignInCancelled
        }

        is GetCredentialProviderConfigurationException, is GetCredentialUnsupportedException,
        is GetCredentialInterruptedException -> {
            // These errors retry through the Activity-based flow instead of failing.
            signInWithActivity(context)
        }

        else -> {
            errorReporter.emitError(e)
            SignInFailed
        }
    }

    private suspend fun signInWithActivity(context: Context): AuthService {
        val result = runCatching {
            // A context that is not a RootActivity throws here, is reported below and yields
            // SignInFailed.
            val account = (context as RootActivity).signIn()
            // An account without an ID token counts as a failure.
            val token = GoogleSignIn.getSignedInAccountFromIntent(account.data).await().idToken
            if (token == null) SignInFailed else TokenSuccess(token)
        }
        // Cancellation is not reported, but like every other error it ends in SignInFailed.
        result.exceptionOrNull()?.let { err ->
            if (err !is CancellationException) errorReporter.emitError(err)
        }
        return result.getOrNull() ?: SignInFailed
    }

    private fun toTokenResult(w: GetCredentialResponse): AuthService {
        val credential = w.credential
        // Only a custom credential of the Google ID token type is parsed; any other credential, or
        // a parse error, gives SignInFailed.
        if (credential is CustomCredential
            && credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        ) {
            try {
                val parsed = GoogleIdTokenCredential.createFrom(credential.data)
                return TokenSuccess(parsed.idToken)
            } catch (parseError: GoogleIdTokenParsingException) {
                AppLogger.logError("handleResult", parseError)
            }
        }
        return SignInFailed
    }
}

/** The server's web client id, which Google ID tokens are issued for; RootActivity.signIn asks for the same. */
private const val SERVER_CLIENT_ID = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
