/*
 * Posts the email and PIN code as a ValidatePinCodeRequest to auth/validatePinCode; the response
 * is not read.
 */
package app.auth3

import app.auth.requests.ValidatePinCodeRequest
import io.ktor.client.request.post
import io.ktor.client.request.setBody

internal suspend fun AuthRepository.validatePinCall(email: String, pinCode: String) {
    api.client.post("auth/validatePinCode") {
        setBody(ValidatePinCodeRequest(email, pinCode))
    }
}
