package app.session.flows

import android.content.Context
import app.error.ErrorReporter
import app.logging.AppLogger
import com.elrivel.health.android.features.root.RootActivity
import java.util.concurrent.CancellationException

/**
 * Google sign-in through the Credential Manager in [signIn]. Some credential errors fall back to
 * the Activity-based flow in [signInWithActivity]; any other failure ends in [SignInFailed].
 */
class GoogleSignInHelper internal constructor(
    private val messenger: ErrorReporter,
    private val credentialManager: B1.l_2
) {
    suspend fun signIn(context: Context, autoSelectEnabled: Boolean): AuthService {
        // A failure while building the request, calling the manager or mapping the result goes to
        // handleSignInError; a failure there yields SignInFailed.
        return runCatching {
            val webClientId = r6.a_2(autoSelectEnabled)
            val getGoogleIdOption = arrayListOf(webClientId)
            val credentialRequest = B1.v_2(Wb.m_2.M0(getGoogleIdOption), null, false, null, false)
            toTokenResult(credentialManager.b(context, credentialRequest))
        }.fold(
            onSuccess = { tokenResult -> tokenResult },
            onFailure = { error ->
                val fallback = runCatching {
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
        is C1.k -> {
            // With auto-select on, a missing credential is only logged; otherwise the user is
            // shown a message.
            if (autoSelectEnabled) {
                AppLogger.logError("continueWithGoogle", e)
            } else {
                messenger.emitError(
                    IllegalStateException(context.getString(2131886332))
                )
            }
            NoCredentials
        }

        is C1.d_2 -> {
            // Cancellation is its own result and is never reported.
            SignInCancelled
        }

        is C1.h_2, is C1.j, is C1.g_2 -> {
            // These three error types retry through the Activity-based flow.
            signInWithActivity(context)
        }

        else -> {
            messenger.emitError(e)
            SignInFailed
        }
    }

    private suspend fun signInWithActivity(context: Context): AuthService {
        val result = runCatching {
            // The context must be a RootActivity; any other context throws here, and that error is
            // reported below.
            val account = (context as RootActivity).signIn()
            val token = account.B
            // A missing token counts as failure.
            if (token == null) SignInFailed else TokenSuccess(token)
        }
        result.exceptionOrNull()?.let { err ->
            if (err !is CancellationException) messenger.emitError(err)
        }
        return result.getOrNull() ?: SignInFailed
    }

    private fun toTokenResult(w: B1.w_2): AuthService {
        val credential = w.a
        // Only a custom credential of the Google ID token type is parsed; anything else returns
        // SignInFailed.
        if (credential is B1.u_2
            && credential.b == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        ) {
            try {
                val parsed = p4.e_2.t(credential.c)
                return TokenSuccess(parsed.d)
            } catch (parseError: r6.c_2) {
                AppLogger.logError("handleResult", parseError)
            }
        }
        return SignInFailed
    }
}
