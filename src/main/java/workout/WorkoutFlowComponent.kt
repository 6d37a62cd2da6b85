package workout

import O4.d_2
import model.WorkoutData
import navigation.child.StackNavigator

internal class WorkoutFlowComponent(
    componentContext: d_2,
    val workoutData: WorkoutData,
    val onBack: () -> Unit,
    val closeWorkoutFlow: () -> Unit,
    val openPaywall: (Any?) -> Unit,
) : StackNavigator() {
    val childStack = createChildComponent(
        componentContext,
        WorkoutFlowConfig.serializer(),
        when {
            // Both ids start the workout directly. Otherwise an existing result opens Results, and
            // anything else opens ExerciseList. The ids win even if a result exists.
            workoutData.programId != null && workoutData.workoutId != null -> StartWorkoutAction(
                workoutData.workoutId,
                workoutData.programId,
            )

            workoutData.result != null -> Results(workoutData.result)
            else -> ExerciseList(workoutData)
        },
        ::child,
    )
}
