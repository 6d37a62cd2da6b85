/*
 * Runs a PushTokenSender for one token inside a fresh coroutine scope.
 */
package app.push2

import kotlinx.coroutines.coroutineScope

internal class PushTokenLauncher(private val client: AnalyticsSource) {
    suspend operator fun invoke(token: String) = coroutineScope { with(PushTokenSender(client, token)) { send() } }
}
