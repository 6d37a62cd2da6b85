/*
 * Immutable snapshot of the screen. Changes go through copy inside the component's state flow
 * update.
 */
package exercise_list

import app.workouts.responses.WorkoutResponse
import user.network.responses.SubscriptionModel

data class ExerciseListState(
    val workout: WorkoutResponse,
    val isStartLoading: Boolean,
    val isFinishLoading: Boolean,
    val isHasActiveWorkout: Boolean,
    val subscription: SubscriptionModel?,
)
