/*
 * Sends a GET to the relative user/activity path and returns the unparsed response.
 */
package app.activitysync

import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse

class FetchActivity(
    private val repository: ActivityRepository
) {
    suspend operator fun invoke(): HttpResponse {
        return repository.client.get("user/activity")
    }
}
