/*
 * Serves as the sealed root of the serializable workout flow configs; its SerialName fixes the
 * polymorphic type name.
 */
package workout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.elrivel.health.android.features.workout.WorkoutFlowNavigator.Config")
sealed interface WorkoutFlowConfig
