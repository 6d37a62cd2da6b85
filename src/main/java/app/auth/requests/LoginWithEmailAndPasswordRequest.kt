/*
 * Login body holding email and password, both required strings.
 */
package app.auth.requests

import kotlinx.serialization.Serializable

@Serializable
class LoginWithEmailAndPasswordRequest(
    val email: String,
    val password: String,
)
