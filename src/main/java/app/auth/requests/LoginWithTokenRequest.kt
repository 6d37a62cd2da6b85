/*
 * Login body carrying one required token string.
 */
package app.auth.requests

import kotlinx.serialization.Serializable

@Serializable
class LoginWithTokenRequest(
    val token: String,
)
