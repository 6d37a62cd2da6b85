/*
 * Logout body whose refresh token may be null but must be present.
 */
package app.auth.requests

import kotlinx.serialization.Serializable

@Serializable
data class LogoutRequest(
    val refreshToken: String?,
)
