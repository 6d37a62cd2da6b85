/*
 * Serialized login result carrying access and refresh tokens plus an onboarding-completed flag.
 */
package auth.login

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    val token : String,
    val refreshToken: String,
    val onboardingCompleted: Boolean
)
