/*
 * Serializable workout flow config that pairs a circuit string with an exercise response;
 * NavigateHandler kind 0 pushes it onto the stack.
 */
package workout

import app.workouts.responses.ExerciseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.elrivel.health.android.features.workout.WorkoutFlowNavigator.Config.ExerciseDetails")
data class ExerciseDetails(
    val circuit: String,
    val exercise: ExerciseResponse,
) : WorkoutFlowConfig
