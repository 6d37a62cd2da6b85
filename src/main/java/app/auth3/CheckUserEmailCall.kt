/*
 * Posts the email as a CheckUserEmailRequest to auth/checkUserEmail; the response is not read.
 */
package app.auth3

import app.auth.requests.CheckUserEmailRequest
import io.ktor.client.request.post
import io.ktor.client.request.setBody

internal suspend fun AuthRepository.checkUserEmailCall(email: String) {
    api.client.post("auth/checkUserEmail") {
        setBody(CheckUserEmailRequest(email))
    }
}
