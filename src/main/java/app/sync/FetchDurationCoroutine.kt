/*
 * Starts a workout on the IO dispatcher, then opens it in the parent with the returned id and url
 * plus the current selection flag; errors go to the error handler.
 */
package app.sync

import workout.WorkoutData
import app.workouts.responses.WorkoutResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Starts the given workout and reports the result to the parent.
 */
internal suspend fun WorkoutsComponent.fetchDuration(pendingWorkout: WorkoutResponse) {
    // Exceptions from the start call end in onFailure instead of propagating.
    runCatching {
        withContext(Dispatchers.IO) { reviewRepository.startWorkout(pendingWorkout.id) }
    }
        .onSuccess { payload ->
            parentConfig.openWorkout(
                WorkoutData(
                    workout = pendingWorkout,
                    hasActiveWorkout = state.value.hasSelectedWorkouts,
                    workoutId = payload.activeWorkoutId,
                    url = payload.url
                )
            )
        }
        .onFailure { e -> errorHandler.emitError(e) }
}
