/*
 * Posts the email, PIN code and new password to auth/forgetPassword; the response is not read.
 */
package app.auth3

import app.auth.requests.ForgetPasswordRequest
import io.ktor.client.request.post
import io.ktor.client.request.setBody

internal suspend fun AuthRepository.forgetPasswordCall(
    email: String, 
    newPassword: String, 
    pinCode: String
) {
    api.client.post("auth/forgetPassword") {
        // Arguments go email, pinCode, newPassword, not this function's parameter order.
        setBody(ForgetPasswordRequest(email, pinCode, newPassword))
    }
}
