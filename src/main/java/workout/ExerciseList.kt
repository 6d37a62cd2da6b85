/*
 * Serializable workout flow config holding only a WorkoutData, so equality as a data class depends
 * on that field alone.
 */
package workout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.elrivel.health.android.features.workout.WorkoutFlowNavigator.Config.ExerciseList")
data class ExerciseList(
    val workoutData: WorkoutData,
) : WorkoutFlowConfig
