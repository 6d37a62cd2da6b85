/*
 * Click handler for one exercise in a circuit: when invoked, it passes the circuit's title and the
 * exercise to the onExerciseSelected callback held in the component's params.
 */
package app.exercise.ui

import exercise_list.ExerciseListComponent
import app.workouts.responses.CircleResponse
import app.workouts.responses.ExerciseResponse
import kotlin.jvm.functions.Function0

class SelectExerciseAction(
    val viewModel: ExerciseListComponent,
    val circuit: CircleResponse,
    val exercise: ExerciseResponse,
) : Function0<Unit> {
    override fun invoke() {
        val circuit = this.circuit
        val exercise = this.exercise
        val title = circuit.title
        val component = viewModel
        val onExerciseSelected = component.params.onExerciseSelected
        onExerciseSelected.invoke(title, exercise)
    }
}
