/*
 * Carries the constructor arguments of WorkoutFlowComponent as one value so they can be passed as
 * a single parameter.
 */
package workout

import com.arkivanov.decompose.ComponentContext
data class WorkoutFlowParams(
    val componentContext: ComponentContext,
    val workoutData: WorkoutData,
    val onBack: () -> Unit,
    val closeWorkoutFlow: () -> Unit,
    val openPaywall: (Any?) -> Unit,
) {
    /**
     * Prints the name InjectedParams instead of this class's name, followed by every field.
     */
    override fun toString(): String =
        "InjectedParams(componentContext=$componentContext, workoutData=$workoutData, onBack=$onBack, closeWorkoutFlow=$closeWorkoutFlow, openPaywall=$openPaywall)"
}
