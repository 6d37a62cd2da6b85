/*
 * Keeps the activity screen's state in one MutableStateFlow and fills it from three sources:
 * Health Connect reads for the selected period, cached remote totals decoded from preferences, and
 * a realtime step flow. checkHealthConnectStatus branches on the SDK status and launches
 * syncActivityTask only when the SDK is available. The sync then either asks for missing
 * permissions or stores steps and distance. The init block starts both flow collectors in
 * componentScope, so they run for the component's lifetime.
 */
package activity.state

import com.arkivanov.decompose.ComponentContext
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
import features.activity.model.RemoteActivity
import prefsutils.createReader
import java.time.LocalDate
import androidx.health.connect.client.HealthConnectClient

class ActivityComponent(
    val repository: HealthRepository,
    stepStore: LocalStepStore,
    val activityRepository: ActivityRepository,
    content: ContentRepository,
    val errorHandler: ErrorReporter,
    injectedParams: InjectedParams
) : ComponentContext by injectedParams.componentContext {
    private val params = injectedParams

    /**
     * Variant 0 selects the DialogConfig child slot; slot_value exposes its state.
     */
    private val slot = ComponentSlot(this, 0)
    val slot_value = slot.slot

    /**
     * The screen starts on today's single-day period with zero counts and no remote data.
     * Permissions(null) leaves the status at its Unknown default until a check runs.
     */
    val state = MutableStateFlow(
        ActivityState(
            activityPeriod = OneDay(LocalDate.now()),
            activityPeriodType = PeriodType.TODAY, permissions = Permissions(null),
            remoteActivityData = null,
            isRefreshing = false,
            workoutsStreak = 0,
            0,
            healthConnectActivityData = HealthConnectActivityData(0, 0f)
        )
    )

    private fun update(transform: (ActivityState) -> ActivityState) {
        state.update(transform)
    }

    fun checkHealthConnectStatus() {
        when (repository.connectionState.intValue) {
            HealthConnectClient.SDK_AVAILABLE -> {
                componentScope().launch {
                    syncActivityTask()
                }
            }

            HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED -> {
                // The whole Permissions object is replaced, so any activity-recognition flag falls
                // back to null.
                state.update {
                    it.copy(
                        permissions = Permissions(
                            healthConnectStatus = HealthConnectStatus.Update
                        )
                    )
                }
            }

            else -> {
                // Any other status is shown as unavailable.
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

    internal suspend fun syncActivityTask() {
        // The range is read once, so the steps and distance belong to the period that was selected
        // when the sync began, even if it changes while the reads suspend.
        val range = state.value.activityPeriod.range
        val (start, end) = range

        try {
            val reqSet = repository.filterGrantedPermissions(HealthRepository.PERMISSION_TYPES)

            // A non-empty result is treated as the set still to request; nothing is read, and the
            // existing activity-recognition flag is kept through copy.
            if (reqSet.isNotEmpty()) {
                state.update {
                    it.copy(
                        permissions = it.permissions.copy(
                            healthConnectStatus = RequestPermissions(reqSet)
                        )
                    )
                }
            } else {
                // Steps and distance are read one after the other for the same range and stored
                // together in one update.
                val steps = repository.readStepCount(start, end)
                val distance = repository.readDistance(start, end)

                state.update {
                    it.copy(
                        permissions = it.permissions.copy(healthConnectStatus = HealthConnectStatus.Granted),
                        healthConnectActivityData = HealthConnectActivityData(steps, distance)
                    )
                }
            }
        } catch (e: Throwable) {
            // On a SecurityException the permission set is queried again in a new coroutine and
            // Permissions is rebuilt with the activity-recognition flag reset to null. Any other
            // error marks Health Connect as Unavailable.
            if (e is SecurityException) {

                componentScope().launch {

                    val reqSet =
                        repository.filterGrantedPermissions(HealthRepository.PERMISSION_TYPES)
                    state.update {
                        it.copy(
                            permissions = Permissions(
                                healthConnectStatus =
                                RequestPermissions(reqSet),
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
        // The cached remote totals (written by every activity sync) and the realtime steps counted
        // since the last upload, which the state adds on top of them.
        val onActivity = createReader(activityRepository.remoteStore.preferences.prefs).nullableStringFlow("remote_activity").map { json ->
            json?.let { activityRepository.remoteStore.json.decodeFromString(RemoteActivity.serializer(), it) }
        }.onEach {
            // A missing cached entry decodes to null, which clears the remote data and resets the
            // streak to 0.
            update { state -> state.copy(remoteActivityData = it, workoutsStreak = it?.workoutStreak ?: 0) }
        }
        // Each cached value is decoded and written into the state as it is emitted, for as long as
        // componentScope is active.
        onActivity.launchIn(componentScope())

        val onLocal = content.realtimeSteps.onEach {
            update { state ->
                state.copy(realtimeSteps = it)
            }
        }

        onLocal.launchIn(componentScope())
    }
}
