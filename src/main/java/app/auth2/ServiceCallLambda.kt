/*
 * Adapts AuthManager's token refresh into a suspend function taking Ktor's RefreshTokensParams,
 * returning whatever performRefresh yields.
 */
package app.auth2

import auth2.AuthManager
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
class ServiceCallLambda(
    private val client: AuthManager,
) : suspend (RefreshTokensParams) -> Any? {

    override suspend fun invoke(request: RefreshTokensParams): Any? =
        client.performRefresh(request)
}
