/*
 * Requests the calendar activity entries between two dates, passing them unchanged as
 * startTimestamp and endTimestamp query parameters, and decodes the body into a list.
 */
package app.activitysync

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import user.network.responses.ActivityCalendarResponse

internal class FetchActivityCalendar(
    private val repository: ActivityRepository,
    private val startDate: String,
    private val endDate: String
) {
    suspend operator fun invoke(): List<ActivityCalendarResponse> {
        return repository.client.get("user/activity/calendar") {
            parameter("startTimestamp", startDate)
            parameter("endTimestamp", endDate)
        }.body()
    }
}
