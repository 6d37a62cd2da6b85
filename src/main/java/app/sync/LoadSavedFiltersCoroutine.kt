/*
 * Reads the saved workout type from settings. When one exists, it is written into state and then
 * passed to selectCategory. A null result changes nothing, and a failed read is only logged.
 */
package app.sync

import app.logging.AppLogger
import kotlinx.coroutines.flow.update

internal class LoadSavedFiltersCoroutine(
    private val component: WorkoutsFilterViewModel,
) {
    suspend fun run() {
        runCatching {
            component.settingsRepository.getSelectedWorkoutType()
        }.onSuccess { filter ->
            if (filter != null) {
                component.state.update { it.copy(selectedWorkoutType = filter) }
                component.selectCategory(filter)
            }
        }.onFailure { error ->
            AppLogger.error(
                "Workouts - can't load filters from settings",
                error,
            )
        }
    }
}
