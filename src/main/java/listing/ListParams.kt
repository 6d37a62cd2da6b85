package listing

import app.workouts.responses.ExerciseResponse
import com.arkivanov.decompose.ComponentContext

/** Inputs of the exercise details screen: the exercise, its circuit's title and back. */
data class ListParams(
    val componentContext: ComponentContext,
    val circuit: String,
    val exercise: ExerciseResponse,
    val onBack: () -> Unit,
)
