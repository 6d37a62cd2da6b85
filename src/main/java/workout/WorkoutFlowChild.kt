/*
 * Gives each screen the workout flow can show its own subclass, so a when over WorkoutFlowChild
 * reaches the matching component: the exercise list, the ListComponent details, the web workout or
 * the FeedbackComponent results.
 */
package workout

import app.feedback.FeedbackComponent
import app.workout.webview.WorkoutComponent
import exercise_list.ExerciseListComponent
import listing.ListComponent

/** The component the workout flow shows for each [WorkoutFlowConfig]. */
sealed class WorkoutFlowChild {
    data class ExerciseListChild(val component: ExerciseListComponent) : WorkoutFlowChild()
    data class ExerciseDetailsChild(val component: ListComponent) : WorkoutFlowChild()
    data class WorkoutChild(val component: WorkoutComponent) : WorkoutFlowChild()
    data class ResultsChild(val component: FeedbackComponent) : WorkoutFlowChild()
}
