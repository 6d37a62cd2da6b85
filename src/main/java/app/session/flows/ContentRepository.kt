package app.session.flows

import app.health.steps.StepSensor
import app.userprofile2.RemoteSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import shared.AppScope

/**
 * Steps counted live by the sensor since the last upload, kept under "realtime_steps_count" in
 * [settings]; the activity sync sets them back to 0 once uploaded.
 */
class ContentRepository(
    val stepSensor: StepSensor,
    val settings: RemoteSource
) {
    val realtimeSteps = MutableStateFlow(0)

    /** Restores [realtimeSteps] from the preferences. */
    suspend fun readTodaySteps() = withContext(Dispatchers.IO, StepsReadCoroutine(this))

    /** Adds a delta reported by the step sensor and saves the new count. */
    fun onStepsDetected(steps: Long) {
        realtimeSteps.update { it + steps.toInt() }
        AppScope.launch(block = StepsWriteCoroutine(this))
    }
}
