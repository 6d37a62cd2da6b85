/*
 * Serializable, module-internal request body carrying email, password and pincode strings.
 */
package app.auth.requests

import kotlinx.serialization.Serializable

@Serializable
internal data class SignUpRequest(
    val email: String,
    val password: String,
    val pincode: String,
)
