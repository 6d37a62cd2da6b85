package app.util

import app.error.HttpResponseError
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException

/**
 * Reads the error carried in the body of a client request error.
 *
 * @param e The error to read from.
 *
 * @return The message of the [HttpResponseError] body, or `null` if [e] is not a
 * [ClientRequestException] or the body cannot be read.
 */
suspend fun extractHttpError(e: Throwable): String? {
    val result = runCatching {
        // Only client request errors carry a readable body here. Any other throwable gives
        // null.
        val response = (e as? ClientRequestException)?.response ?: return@runCatching null
        // If the body cannot be read as HttpResponseError, runCatching turns the failure
        // into null.
        response.call.body<HttpResponseError>().message
    }
    return result.getOrNull()
}

// Checks if the provided error is a HTTP bad request error.
fun isHttpBadRequest(e: Throwable): Boolean {
    // Only status 400 counts. Other 4xx statuses give false.
    return e is ClientRequestException && e.response.status.value == 400
}
