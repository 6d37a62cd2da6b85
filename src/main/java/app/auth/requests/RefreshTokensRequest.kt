/*
 * Serializable request body holding a single refresh token string.
 */
package app.auth.requests

import kotlinx.serialization.Serializable

@Serializable
        data class RefreshTokensRequest(val refreshToken: String)
