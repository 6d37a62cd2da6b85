package app.auth2

import auth2.AuthManager
import network.RefreshRequest

class ServiceCallLambda(
    private val client: AuthManager,
) : suspend (RefreshRequest) -> Any? {

    /**
     * The result is returned untyped, so callers must cast it.
     */
    override suspend fun invoke(request: RefreshRequest): Any? =
        client.performRefresh(request)
}
