/*
 * Calls repository.finishWorkout and maps the reply to a result model. It then picks the next
 * step, setting isFinishLoading for the request and clearing it on success or failure.
 */
package exercise_list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun CoroutineScope.WorkoutLoadJob(component: ExerciseListComponent) {
    with(component) {
        state.update { it.copy(isFinishLoading = true) }
        val response = runCatching { repository.finishWorkout() }
        response.getOrNull()?.let {
            val workoutModel = mapper.toResultModel(it)
            if (params.workoutData.workout.isActive) {
                params.openResults(workoutModel)
            } else {
                // finishWorkout launches its own coroutine, so isFinishLoading clears without
                // waiting for that request.
                if (state.value.isHasActiveWorkout) {
                    finishWorkout()
                } else {
                    params.openResults(workoutModel)
                }
            }
        }
        response.exceptionOrNull()?.let { errorHandler.emitError(it) }
        state.update { it.copy(isFinishLoading = false) }
    }
}
