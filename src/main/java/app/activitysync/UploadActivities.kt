/*
 * Posts the whole list of activity requests as the body to user/activity; the response is not
 * inspected.
 */
package app.activitysync

import app.network.requests.ActivityRequest
import io.ktor.client.request.post
import io.ktor.client.request.setBody

class UploadActivities(
    private val repository: ActivityRepository,
    private val activities: List<ActivityRequest>
) {
    suspend operator fun invoke() {
        repository.client.post("user/activity") {
            setBody(activities)
        }
    }
}
