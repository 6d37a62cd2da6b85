package auth2

import app.auth.requests.RefreshTokensRequest
import app.auth.responses.LoginResponse
import logging.AppLogger
import app.userprofile2.TokenStore
import app.userprofile2.UserProfileRepository
import app.util.isHttpBadRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import io.ktor.client.plugins.plugin
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Central authentication coordinator.
 *
 * Responsibilities:
 * - Stores login session (access + refresh tokens)
 * - Owns Bearer refresh logic
 * - Handles terminal auth failures (logout / reset)
 *
 * Does NOT:
 * - Perform HTTP login calls
 */
class AuthManager(
    val session: TokenStore,
    private val remote: UserProfileRepository,
) : KoinComponent {
    /**
     * Koin supplies the HttpClient on first use, not at construction. SYNCHRONIZED makes
     * concurrent first callers share one instance.
     */
    private val clientLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<HttpClient>() }

    // ---------------------------------------------------------------------
    // Events
    // ---------------------------------------------------------------------

    val events = MutableSharedFlow<AuthEvent>(replay = 1)
    /**
     * With replay = 1, a collector that subscribes late still gets the most recent event.
     */
    val eventFlow: SharedFlow<AuthEvent> = events

    // ---------------------------------------------------------------------
    // Reset session after a terminal auth failure
    // ---------------------------------------------------------------------

    suspend fun refreshSession() {
        // Clears user data and the plugin's cached bearer token before the store resets, so no
        // request reuses the old tokens.
        remote.userWriter.clear();
        clearRefreshPlugin()
        session.refresh()
        events.tryEmit(AuthEvent.Refreshed)
    }

    fun getStoredTokens(): BearerTokens? {
        // Without an access token this returns null, so requests go out without a bearer header. A
        // missing refresh token becomes an empty string.
        val access = session.cache.getString("access_token") ?: return null
        val refresh = session.cache.getString("refresh_token") ?: ""
        return BearerTokens(access, refresh)
    }

    suspend fun performRefresh(
        params: RefreshTokensParams,
    ): BearerTokens? {
        // An empty or missing refresh token is sent as an empty string, not skipped.
        val refreshToken = params.oldTokens?.refreshToken?.takeIf { it.isNotEmpty() }
        val result = runCatching {
            val safeRefreshToken = refreshToken ?: ""

            val res: LoginResponse? = params.client.post("auth/refresh") {
                // Keeps the Auth plugin from handling this request itself
                attributes.put(Auth.AuthCircuitBreaker, Unit)
                setBody(RefreshTokensRequest(safeRefreshToken))
            }.body()

            res
        }
        result.exceptionOrNull()?.let { error ->
            AppLogger.e("AuthManager error", error)

            // Only a bad-request failure ends the session. Other errors return null and leave the
            // stored tokens as they are.
            // The flag goes first: ending the session can cancel this call before a later write.
            if (isHttpBadRequest(error)) {
                session.preferences.writeBoolean("is_logged_in", false)
                refreshSession()
            }
        }
        val response = result.getOrNull()
        return if (response != null) BearerTokens(response.accessToken, response.refreshToken) else null
    }

    fun clearRefreshPlugin() {
        // Throws if Auth is not installed or has no bearer provider. Clearing makes the provider
        // reload tokens on the next request.
        clientLazy.value.plugin(Auth).providers
            .filterIsInstance<BearerAuthProvider>()
            .last()
            .clearToken()
    }

    // Save tokens after successful login
    suspend fun saveTokens(accessToken: String, refreshToken: String) {
        // Tokens are written only when they change. The login flag and the Saved event happen
        // every time.
        if (session.cache.getString("access_token") != accessToken ||
            session.cache.getString("refresh_token") != refreshToken
        ) {
            clearRefreshPlugin()
            session.store.writeString("access_token", accessToken)
            session.store.writeString("refresh_token", refreshToken)
        }
        session.preferences.writeBoolean("is_logged_in", true)
        events.tryEmit(AuthEvent.Saved)
    }


}
