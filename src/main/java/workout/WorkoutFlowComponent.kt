/*
 * Builds the workout flow as a stack of child components. The starting screen comes from
 * workoutData, and child turns each configuration into a wrapper whose component is resolved
 * through Koin get with parameters built from the configuration and this component's callbacks.
 */
package workout

import app.feedback.InjectedParams as FeedbackParams
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.pop
import exercise_list.InjectedParams as ExerciseListParams
import listing.ListParams
import navigation.child.StackNavigator
import org.koin.core.component.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import workout.WorkoutFlowChild.*

class WorkoutFlowComponent(
    componentContext: ComponentContext,
    val workoutData: WorkoutData,
    val onBack: () -> Unit,
    val closeWorkoutFlow: () -> Unit,
    val openPaywall: (Any?) -> Unit,
) : StackNavigator() {
    // Unpacks a WorkoutFlowParams into the primary constructor.
    constructor(params: WorkoutFlowParams) :
        this(params.componentContext, params.workoutData, params.onBack, params.closeWorkoutFlow, params.openPaywall)

    val childHolder = navigationState

    val childStack = componentContext.createChildComponent(
        WorkoutFlowConfig.serializer(),
        when {
            // A URL together with an id wins over a result. A workout that has both a result and
            // only a URL falls through to Results, and one with neither starts at the exercise
            // list.
            workoutData.url != null && workoutData.workoutId != null -> WorkoutUrlHolder(
                workoutData.url,
                workoutData.workoutId,
            )

            workoutData.result != null -> Results(workoutData.result)
            else -> ExerciseList(workoutData)
        },
        ::child,
    )

    // The else branch casts to Results, so any other configuration type throws ClassCastException.
    private fun child(config: Any, componentContext: ComponentContext): Any = when (config) {
        is ExerciseList -> ExerciseListChild(get {
            parametersOf(ExerciseListParams(componentContext, config.workoutData, onBack, NavigateHandler(this, 0),
                NavigateHandler(this, 1), ResultsHandler(this, 0), openPaywall))
        })
        is ExerciseDetails -> ExerciseDetailsChild(get {
            // Going back from exercise details pops the top entry off the stack through
            // childHolder.
            parametersOf(ListParams(componentContext, config.circuit, config.exercise) { childHolder.pop() })
        })
        is WorkoutUrlHolder -> WorkoutChild(get { WorkoutUrlSupplier(componentContext, config.id, config.url, this)() as ParametersHolder })
        else -> ResultsChild(get { parametersOf(FeedbackParams(componentContext, (config as Results).resultsModel, closeWorkoutFlow)) })
    }
}
