package app.sync

import app.events.WorkoutEvent
import app.workouts.responses.WorkoutResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Starts the given workout and reports the result to the parent.
 */
internal suspend fun WorkoutsComponent.fetchDuration(pendingWorkout: WorkoutResponse) {
    // On failure only errorHandler runs and no event is sent; hasSelectedWorkouts is read when the
    // request returns.
    runCatching {
        withContext(Dispatchers.IO) { repository.startWorkout(pendingWorkout.id) }
    }
        .onSuccess { payload ->
            parentConfig.onEvent(
                WorkoutEvent(
                    completedWorkout = pendingWorkout,
                    isWorkoutCompleted = state.value.hasSelectedWorkouts,
                    currentWorkout = payload.activeWorkoutId,
                    nextWorkout = payload.url
                )
            )
        }
        .onFailure { e -> errorHandler.handle(e) }
}
