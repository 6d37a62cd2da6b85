/*
 * Request body pairing an email with a pincode, both strings.
 */
package app.auth.requests

import kotlinx.serialization.Serializable

@Serializable
data class ValidatePinCodeRequest(
    val email: String,
    val pincode: String,
)
