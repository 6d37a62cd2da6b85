package app.auth3

import app.auth.responses.LoginResponse
import auth2.AuthApi
import auth2.AuthEvent
import auth2.AuthManager
import io.ktor.client.HttpClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/**
 * The auth endpoints: log in (email or Google token), the sign-up steps, password reset, account
 * removal. Tokens a call returns are handed to [manager], which stores them.
 */
class AuthRepository(val api: AuthApi, val manager: AuthManager, val client: HttpClient) {
    /** Emits each time the session ends. */
    val sessionFlow: Flow<AuthEvent> = manager.eventFlow.filter { it == AuthEvent.Refreshed }

    /** Emits each time a session starts: tokens saved or a stored session restored. */
    val tokenFlow: Flow<AuthEvent> = manager.eventFlow.filter { it != AuthEvent.Refreshed }

    suspend fun logIn(email: String, password: String) = loginCall(email, password)

    /** Logs in with a Google ID token. */
    suspend fun login(token: String) = fetchSessionCall(token)

    suspend fun checkEmail(email: String) = checkUserEmailCall(email)

    /** Sends a new PIN code to [email]. */
    suspend fun resendCode(email: String) = requestPinCodeCall(email)

    suspend fun validatePin(email: String, pinCode: String) = validatePinCall(email, pinCode)

    suspend fun signUp(email: String, password: String, pinCode: String) = signUpCall(email, password, pinCode)

    suspend fun resetPassword(email: String, pinCode: String, password: String) = forgetPasswordCall(email, password, pinCode)

    /** Makes the next request load the stored tokens instead of ones the client still holds. */
    fun ensureReady() = manager.clearRefreshPlugin()

    suspend fun completeAuth(response: LoginResponse) = manager.saveTokens(response.accessToken, response.refreshToken)

    /** Logs out: clears the login flag, then ends the session. */
    suspend fun clearSession() = isLoggedInCall()

    /** Ends the session unless the login flag is set. */
    suspend fun updateLoginState() {
        if (manager.session.prefs.getBooleanOrNull("is_logged_in") != true) manager.refreshSession()
    }

    /** Starts a session again from the stored tokens, if there are any. */
    suspend fun restoreSession() {
        manager.getStoredTokens()?.let { manager.saveTokens(it.accessToken, it.refreshToken) }
    }
}
