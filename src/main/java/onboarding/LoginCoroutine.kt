/*
 * Signs in, retrying once when no credentials are found, then exchanges the token for a login and
 * routes through host callbacks. The loading flag in loginState is raised first and cleared at the
 * end.
 */
package onboarding

import android.content.Context
import kotlinx.coroutines.flow.update
import app.session.flows.NoCredentials
import app.session.flows.TokenSuccess

class LoginCoroutine(
    val host: ActionBar,
    val context: Context,
) {
    suspend fun run() {
        host.loginState.update { it.copy(isLoading = true) }
        val isCancelled = true
        // The first attempt passes true; only a NoCredentials result triggers a second attempt
        // with false.
        var signInResult = host.signInHelper.signIn(context, isCancelled)
        if (signInResult is NoCredentials) {
            signInResult = host.signInHelper.signIn(context, !isCancelled)
        }
        // Any other result, including a second NoCredentials, skips login without reporting
        // anything.
        if (signInResult is TokenSuccess) {
            // Login exceptions are caught here and sent to errorReporter instead of propagating.
            runCatching {
                host.authRepository.login(signInResult.token)
            }
                .onSuccess { result ->
                    if (!result.isNewUser)
                        host.callbacks.onSuccessLogin()
                    else
                        host.callbacks.onContinueOnboarding()
                }
                .onFailure { host.errorReporter.emitError(it) }
        }
        // Reached after a failed login as well, because runCatching keeps that exception from
        // escaping.
        host.loginState.update { it.copy(isLoading = false) }
    }
}
