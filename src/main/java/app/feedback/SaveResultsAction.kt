package app.feedback

import com.elrivel.health.android.R
import app.health.steps.HealthRepository
import app.logging.AppLogger
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.flow.update

/**
 * Records which step permissions are still missing, then writes the workout's steps to the health
 * store when at least one is granted.
 */
internal class SaveResultsAction(private val component: FeedbackComponent) {
    suspend fun run() {
        val selection = component.healthRepository
            .filterGrantedPermissions(HealthRepository.STEP_TYPES).toPersistentSet()

        // The missing set is stored before any insert, so state holds it even when the write
        // fails.
        component.mutableState.update {
            it.copy(filters = selection)
        }

        if( selection.size < HealthRepository.STEP_TYPES.size
            && component.state.value.healthSyncEnabled
        )runCatching {
            // The entry spans endTime minus durationSeconds up to endTime. For example, an end of
            // 10:30:00 with 1800 seconds starts at 10:00:00. Failures are only logged.
            component.healthRepository.insertSteps(
                component.context.getString(R.string.workout),
                component.result.calories,
                component.endTime.minusSeconds(component.result.durationSeconds),
                component.endTime
            )

        }.onFailure { AppLogger.error("ResultsComponent", it) }
    }

}
