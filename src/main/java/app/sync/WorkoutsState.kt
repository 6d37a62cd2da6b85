/*
 * Immutable snapshot of the workouts screen: workouts, profile, status, filter options and current
 * selections. The derived flags are computed once per instance, so every copy recomputes them from
 * its own fields.
 */
package app.sync

import user.network.responses.ProfileResponse
import app.workouts.responses.Filter
import app.workouts.responses.WorkoutResponse
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.PersistentMap

data class WorkoutsState(
    val workouts: List<WorkoutResponse>,
    val profile: ProfileResponse?,
    val status: ScreenStatus,
    val allWorkoutTypes: ImmutableList<Filter>,
    val allLevels: ImmutableList<Filter>,
    val allDurations: ImmutableList<Filter>,
    val selectedWorkoutType: Filter?,
    val selectedFilters: PersistentMap<FilterKey, PersistentSet<String>>,
    val isFinishLoading: Boolean,
    val isRefreshing: Boolean,
) {
    /**
     * True when at least one workout is active; an empty list gives false.
     */
    val hasSelectedWorkouts: Boolean = workouts.any { it.isActive }

    /**
     * Counts only levels and durations; workout types alone leave this false.
     */
    val hasFilterOptions: Boolean = (allLevels + allDurations).isNotEmpty()

    /** The workout types the type row offers. */
    val filterOptions: ImmutableList<Filter> get() = allWorkoutTypes
}
