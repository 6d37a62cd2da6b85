/*
 * Sends a push token to the server in a retry loop, clearing the stored push_token preference
 * after a post goes through; failures are logged, not thrown.
 */
package app.push2

import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import logging.Logger
import model.PushTokenRequest

internal class PushTokenSender(
    private val client: AnalyticsSource,
    private val token: String
) {
    // Tries up to 10 times, waiting 10 seconds after every attempt.
    suspend fun CoroutineScope.send() {
        var success = false
        var retries = 0
        // Stops retrying as soon as the scope is cancelled.
        while (isActive && !success && retries < 10) {
            runCatching {
                client.httpClient.post("auth/user/pushNotificationToken") {
                    setBody(PushTokenRequest(token))
                }
                // A failure here also counts as a failed attempt, so the post is sent again.
                client.storage.removePref("push_token")
            }.onFailure {
                Logger.error("Failed to send push token", it)
            }.onSuccess {
                success = true
            }
            retries++
            delay(10_000)
        }
    }
}
