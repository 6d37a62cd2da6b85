// Stands for Ktor's BearerAuthProvider(refreshTokens, loadTokens, sendWithoutRequest, realm = null).
package authproviders

import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import io.ktor.client.request.HttpRequestBuilder

/**
 * With realm null, Ktor's provider answers any Bearer challenge, whatever its realm.
 */
@Suppress("UNCHECKED_CAST")
fun TokenAuthProvider(refreshTokens: Any, loadTokens: suspend () -> BearerTokens?, sendWithoutRequest: (Any?) -> Any?) =
    BearerAuthProvider(
        refreshTokens as suspend RefreshTokensParams.() -> BearerTokens?,
        loadTokens,
        sendWithoutRequest as (HttpRequestBuilder) -> Boolean,
        null,
    )
