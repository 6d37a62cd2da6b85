package workout

import signup.ListMapper
import signup.StackOperation
import app.workouts.responses.ExerciseResponse

/**
 * Kind 0 takes (circuit: String, exercise) and shows details. Any other kind takes (id: Long, url:
 * String) for the web workout.
 */
class NavigateHandler (
    @JvmField val owner: WorkoutFlowComponent,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        when (kind) {
            0 -> {
                val circuit = p1 as String
                val exercise = p2 as ExerciseResponse
                val operation = StackOperation(5, ExerciseDetails(circuit, exercise))
                owner.childHolder.navigate(NavigateCompletion(1), operation)
            }
            else -> {
                val id = p1 as Long
                val workoutUrl = p2 as String
                val operation = ListMapper(2, arrayOf<WorkoutFlowConfig>(WorkoutUrlHolder(workoutUrl, id)))
                owner.childHolder.navigate(NavigateCompletion(2), operation)
            }
        }
    }
}
