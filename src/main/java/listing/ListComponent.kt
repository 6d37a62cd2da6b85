package listing

import com.arkivanov.decompose.ComponentContext

/** Exercise details: one exercise of a circuit with its video ([ExerciseResponse.videoUrl]). */
class ListComponent(val params: ListParams) : ComponentContext by params.componentContext {
    val exercise = params.exercise

    fun onBackClick() = params.onBack()
}
