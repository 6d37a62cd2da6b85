package activity.state

import O4.ComponentContext
import app.session.flows.ContentRepository
import app.session.flows.LocalStepStore
import app.health.steps.HealthRepository
import app.error.ErrorReporter
import app.activitysync.ActivityRepository
import p4.componentScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDate

/**
 * Delegates ComponentContext to the injected context, so componentScope() and childSlot run
 * against it.
 */
class ActivityComponent(
    val repository: HealthRepository,
    stepStore: LocalStepStore,
    val client: ActivityRepository,
    content: ContentRepository,
    val errorHandler: ErrorReporter,
    injectedParams: InjectedParams
) : ComponentContext by injectedParams.componentContext {
    private val params = injectedParams

    /**
     * Variant 0 falls to ComponentSlot's else branch, giving the DialogConfig slot.
     */
    private val slot = ComponentSlot(this, 0)
    val slot_value = slot.slot

    /**
     * Starts on today's single-day period with undetermined permissions and zero counts.
     */
    val state = MutableStateFlow(
        ActivityState(
            period = OneDay(LocalDate.now()),
            periodType = PeriodType.TODAY, permissions = Permissions(null),
            activityName = null,
            isRefreshing = false,
            stepsCount = 0,
            0,
            realtimeSteps = Distance(0.0)
        )
    )

    private fun update(transform: (ActivityState) -> ActivityState) {
        state.update(transform)
    }

    fun checkHealthConnectStatus() {
        when (repository.connectionState.sdkStatus()) {
            // Health Connect available
            3 -> {
                // syncActivityTask suspends, so it runs in a coroutine launched in
                // componentScope().
                componentScope().launch {
                    syncActivityTask()
                }
            }

            // Health Connect needs an update
            2 -> {
                // Replaces the whole Permissions, resetting the activity-recognition flag to null.
                state.update {
                    it.copy(
                        permissions = Permissions(
                            healthConnectStatus = HealthConnectStatus.Update
                        )
                    )
                }
            }

            else -> {
                // Any status code other than 3 or 2 is shown as unavailable.
                state.update {
                    it.copy(
                        permissions = Permissions(
                            healthConnectStatus = HealthConnectStatus.Unavailable
                        )
                    )
                }
            }
        }
    }

    private suspend fun syncActivityTask() {
        // The range is read once, so a period change mid-sync does not affect this run.
        val range = state.value.period.range
        val (start, end) = range

        try {
            val reqSet = repository.filterGrantedPermissions(HealthRepository.PERMISSION_TYPES)

            // A non-empty set is shown as permissions to request; data is read only when the set
            // is empty.
            if (reqSet.isNotEmpty()) {
                state.update {
                    it.copy(
                        permissions = it.permissions.copy(
                            healthConnectStatus = HealthConnectStatus.RequestPermissions(reqSet)
                        )
                    )
                }
            } else {
                val steps = repository.readStepCount(start, end)
                val distance = repository.readDistance(start, end)

                state.update {
                    it.copy(
                        permissions = it.permissions.copy(healthConnectStatus = HealthConnectStatus.Granted),
                        realtimeSteps = Distance(distance.toDouble())
                    )
                }
            }
        } catch (e: Throwable) {
            // Only a SecurityException leads to a fresh permission check; anything else marks
            // Health Connect unavailable and is not passed to errorHandler.
            if (e is SecurityException) {

                // Launched separately, so syncActivityTask returns before the refreshed permission
                // set lands in state.
                componentScope().launch {

                    val reqSet =
                        repository.filterGrantedPermissions(HealthRepository.PERMISSION_TYPES)
                    state.update {
                        it.copy(
                            permissions = Permissions(
                                healthConnectStatus =
                                HealthConnectStatus.RequestPermissions(reqSet),
                                isActivityRecognitionPermissionGranted = null
                            )
                        )
                    }
                }

            } else {
                state.update {
                    it.copy(
                        permissions = Permissions(healthConnectStatus = HealthConnectStatus.Unavailable)
                    )
                }
            }
        }
    }

    init {
        // Mirrors the local step store's count into stepsCount on every emission.
        val on = stepStore.steps.onEach {
            update { state -> state.copy(stepsCount = it.count) }
        }

        on.launchIn(componentScope())

        // Each remote activity is joined with its local rows between its start and end timestamps.
        val onActivity = client.remoteStore.database.get("remote_activity").map { activity ->
            val db = client.remoteStore.database.activityDao().get(
                activity.id,
                start = activity.startTimestamp,
                end = activity.endTimestamp
            )

            // No local rows gives a null period rather than an empty list.
            val item = activity.activityName to db.ifEmpty { null }

            ActivityType.Remote(
                last_update = activity.last_update,
                activity_name = activity.activityName,
                name = activity.name,
                desc = activity.desc,
                img = activity.img,
                intensity = activity.intensity,
                collie_reward = activity.cristalReward,
                label = activity.label.orEmpty(),
                id = activity.id,
                steps = if (db.isEmpty()) 0 else db.last().steps,
                period = item
            )

        }.onEach {
            // Only the activity name reaches state from the mapped activity.
            update { state -> state.copy(activityName = it.activity_name) }
        }
        onActivity.launchIn(componentScope())

        val onLocal = content.updates.onEach {
            update { state ->
                state.copy(activityName = state.activityName)
            }
        }

        onLocal.launchIn(componentScope())
    }
}
