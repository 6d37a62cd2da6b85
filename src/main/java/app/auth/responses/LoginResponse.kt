package app.auth.responses

import kotlinx.serialization.Serializable

/** Reply of login, sign-up and token refresh. */
@Serializable
data class LoginResponse(
    val accessToken: String,
    val refreshToken: String,
    val isNewUser: Boolean = false,
)
