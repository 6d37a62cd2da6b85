/*
 * Posts the email as a PinCodeRequest to auth/requestEmailPinCode; the response is not read.
 */
package app.auth3

import app.auth.requests.PinCodeRequest
import io.ktor.client.request.post
import io.ktor.client.request.setBody

internal suspend fun AuthRepository.requestPinCodeCall(email: String) {
    api.client.post("auth/requestEmailPinCode") {
        setBody(PinCodeRequest(email))
    }
}
