/*
 * Request body with one required email string.
 */
package app.auth.requests

import kotlinx.serialization.Serializable

@Serializable
data class PinCodeRequest(
    val email: String,
)
