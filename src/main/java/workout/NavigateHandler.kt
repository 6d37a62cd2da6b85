/*
 * Turns two-argument navigation callbacks into changes on the owner's childHolder stack. Kind 0
 * pushes an ExerciseDetails config for a circuit and exercise, while any other kind replaces the
 * whole stack with a WorkoutUrlHolder built from url and id. Both arguments are cast, so
 * mismatched types throw.
 */
package workout

import app.workouts.responses.ExerciseResponse
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.router.stack.replaceAll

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
                owner.childHolder.pushNew(ExerciseDetails(circuit, exercise))
            }
            else -> {
                val id = p1 as Long
                val workoutUrl = p2 as String
                owner.childHolder.replaceAll(WorkoutUrlHolder(workoutUrl, id))
            }
        }
    }
}
