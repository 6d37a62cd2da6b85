package app.sync

import user.network.responses.ProfileResponse
import app.workouts.responses.Filter
import app.workouts.responses.WorkoutResponse
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentMap

internal data class WorkoutsState(
    val workouts: List<WorkoutResponse>,
    val profile: ProfileResponse?,
    val status: ScreenStatus,
    val allWorkoutTypes: ImmutableList<*>,
    val allLevels: ImmutableList<*>,
    val allDurations: ImmutableList<*>,
    val selectedWorkoutType: Filter?,
    val selectedFilters: PersistentMap<FilterKey, PersistentList<*>>,
    val isFinishLoading: Boolean,
    val isRefreshing: Boolean,
) {
    /**
     * True when at least one workout is active; an empty list gives false.
     */
    val hasSelectedWorkouts: Boolean = workouts.any { it.isActive }

    /**
     * Workout types are not counted; only levels and durations decide whether filter options
     * exist.
     */
    val hasFilterOptions: Boolean = (allLevels + allDurations).isNotEmpty()
}
