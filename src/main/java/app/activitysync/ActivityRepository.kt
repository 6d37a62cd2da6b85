/*
 * Holds the HTTP client, remote key-value store, content preferences and step DAO, which the
 * activity use-case classes reach through its internal properties. syncActivity fetches the user's
 * activity summary, saves the server's update timestamp and caches a JSON day/week/month summary.
 * fetchFriendActivity builds the same summary for another user. launchSync runs SyncSteps in the
 * app scope, which uploads local steps and then calls syncActivity.
 */
package app.activitysync

import app.session.flows.ContentRepository
import app.userprofile2.RemoteSource
import features.activity.model.RemoteActivity
import features.activity.model.RemoteActivityForPeriod
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import shared.AppScope
import steps.StepsDao
import user.network.responses.ActivityForPeriodDto
import user.network.responses.ActivityResponse

class ActivityRepository(
    internal val client: HttpClient,
    internal val remoteStore: RemoteSource,
    internal val preferences: ContentRepository,
    internal val database: StepsDao
) {
    /**
     * Holds the most recent launchSync job so that a new launch can cancel the previous one.
     */
    private var syncJob: Job? = null

    suspend fun syncActivity() {
        withContext(Dispatchers.IO) {
            FetchActivity(this@ActivityRepository).invoke()
        }.body<ActivityResponse>().let { response: ActivityResponse ->
            response.updateTimestamp?.let {
                // SyncSteps reads this back as the start of its next upload window; when the
                // response has no timestamp, the earlier value is kept.
                remoteStore.preferences.writeString("remote_update_timestamp", it)
            }
            val remoteActivity = RemoteActivity(
                day = response.day.toRecord(),
                week = response.week.toRecord(),
                month = response.month.toRecord(),
                workoutStreak = response.workoutStreak
            )
            // The cached summary is replaced on every successful sync.
            remoteStore.preferences.writeString(
                "remote_activity",
                remoteStore.json.encodeToString(RemoteActivity.serializer(), remoteActivity)
            )
        }
    }


    /**
     * Unlike syncActivity, the summary is returned to the caller and not cached.
     */
    suspend fun fetchFriendActivity(userId: Long): RemoteActivity =
        withContext(Dispatchers.IO) {
            FetchInvitedFriendActivity(this@ActivityRepository, userId).invoke()
        }.let { response: ActivityResponse ->
            RemoteActivity(
                day = response.day.toRecord(),
                week = response.week.toRecord(),
                month = response.month.toRecord(),
                workoutStreak = response.workoutStreak
            )
        }


    /**
     * The arguments are positional, so their order must match the RemoteActivityForPeriod
     * constructor parameters.
     */
    private fun ActivityForPeriodDto.toRecord() = RemoteActivityForPeriod(
        steps, distance, workouts, walkEnergy, workoutsEnergy, totalEnergy
    )

    fun launchSync(): Job {
        // Cancels any earlier sync before starting a new one.
        syncJob?.cancel()
        syncJob = AppScope.launch {
            SyncSteps(this@ActivityRepository).invoke()
        }
        // Returns the new job so that callers can join or cancel it.
        return syncJob!!
    }
}
