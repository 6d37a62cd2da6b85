package workout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The web workout of session [id], played from [url]. */
@Serializable
@SerialName("com.elrivel.health.android.features.workout.WorkoutFlowNavigator.Config.Workout")
data class WorkoutUrlHolder(val url: String, val id: Long) : WorkoutFlowConfig
