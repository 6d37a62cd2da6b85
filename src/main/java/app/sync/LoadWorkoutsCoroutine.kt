/*
 * Loads all workouts on the IO dispatcher after marking state as loading. On success the list
 * becomes both the full and the filtered list, and status becomes content. A default type is
 * chosen if none is selected, and saved level and duration filters are restored and applied. A
 * separate coroutine then restores the saved workout type. Errors go to handleError.
 */
package app.sync

import app.lifecycle.getComponentScope
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LoadWorkoutsCoroutine(
    private val component: WorkoutsFilterViewModel,
) {
    suspend fun run() {
        // Set before the request so the loading status covers the whole fetch.
        component.state.update { it.copy(status = LoadStatus) }
        runCatching {
            withContext(Dispatchers.IO) {
                component.reviewRepository.fetchWorkouts()
            }
        }.onSuccess { workouts ->
            component._allWorkouts = workouts
            // The filtered list starts equal to the full list; it only narrows when saved filters
            // exist and applyFilters runs.
            component._filteredWorkouts = workouts
            component.state.update {
                it.copy(
                    workouts = workouts,
                    status = ContentStatus,
                )
            }
            if (component.state.value.selectedWorkoutType == null) {
                component.state.update {
                    it.copy(selectedWorkoutType = WorkoutsFilterViewModel.DEFAULT_FILTER)
                }
            }
            // Replaces the whole selection map with just LEVEL and DURATION entries; a null result
            // skips both the restore and the applyFilters call.
            component.settingsRepository.getSelectedFilters()?.let { savedFilters ->
                component.state.value = component.state.value.copy(
                    selectedFilters = persistentMapOf(
                        FilterKey.LEVEL to savedFilters.levels.toPersistentSet(),
                        FilterKey.DURATION to savedFilters.durations.toPersistentSet(),
                    ),
                )
                component.applyFilters()
            }
            // Launched rather than awaited, so run returns first, and a saved type found later can
            // replace the DEFAULT_FILTER set above.
            component.getComponentScope().launch {
                LoadSavedFiltersCoroutine(component).run()
            }
        }.onFailure { error ->
            component.handleError(error)
        }
    }
}
