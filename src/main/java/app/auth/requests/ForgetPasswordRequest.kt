/*
 * Password reset body: email, pin code and new password, all required strings.
 */
package app.auth.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ForgetPasswordRequest(
    val email: String,
    val pinCode: String,
    @SerialName("password")
    val newPassword: String,
)
