/*
 * Serializable workout flow config holding a ResultModel; ResultsHandler installs it as the only
 * stack entry through replaceAll.
 */
package workout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import results.ResultModel

@Serializable
@SerialName("com.elrivel.health.android.features.workout.WorkoutFlowNavigator.Config.Results")
data class Results(
    val resultsModel: ResultModel,
) : WorkoutFlowConfig
