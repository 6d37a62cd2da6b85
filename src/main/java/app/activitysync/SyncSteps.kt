/*
 * Uploads locally recorded step intervals together with distance entries derived from them, then
 * refreshes the cached activity summary. The window ends now and starts one second before the last
 * server update timestamp, or at UTC midnight a month ago when none is stored. After a non-empty
 * upload, the realtime step counter is reset in memory and in preferences. syncActivity runs
 * whether or not anything was uploaded.
 */
package app.activitysync

import app.network.requests.ActivityRequest
import app.network.requests.ActivityType
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncSteps(
    private val repository: ActivityRepository
) {
    suspend operator fun invoke() {
        val timestamp = repository.remoteStore.preferences.getString("remote_update_timestamp")
        // The one-month-ago date is used only when no timestamp is stored.
        val start = LocalDate.now().minusMonths(1).run {
            if (timestamp != null) {
                // The stored text is parsed as a local date-time and read as UTC; stepping back
                // one second widens the window at its lower edge.
                LocalDateTime.parse(timestamp, DateTimeFormatter.ISO_DATE_TIME).minusSeconds(1)
                    .toInstant(ZoneOffset.UTC)
            } else {
                atStartOfDay().toInstant(ZoneOffset.UTC)
            }
        }
        val end = Instant.now()

        val steps = repository.database.getStepsBetween(
            start,
            end
        ).map {

            ActivityRequest(
                startTimestamp = DateTimeFormatter.ISO_INSTANT.format(it.startTime),
                endTimestamp = DateTimeFormatter.ISO_INSTANT.format(it.endTime),
                type = ActivityType.STEPS,
                value = it.count.toDouble()
            )
        }
        // Distance is derived from the step count of the same interval
        val distance = steps.map {
            ActivityRequest(
                startTimestamp = it.startTimestamp,
                endTimestamp = it.endTimestamp,
                type = ActivityType.DISTANCE,
                value = it.value * 78 / 100000
            )
        }

        val requests = steps.plus(distance)

        if (requests.isNotEmpty()) {
            withContext(Dispatchers.IO) {
                UploadActivities(repository, requests).invoke()
            }
            // The reset happens only after the upload returns without throwing.
            repository.preferences.realtimeSteps.value = 0
            repository.preferences.settings.preferences.writeInt("realtime_steps_count", 0)
        }
        repository.syncActivity()
    }
}
