/*
 * Bundles the component context, the workout shown and navigation callbacks. The component
 * delegates ComponentContext to the context and invokes onBack, openWorkout and openResults.
 */
package exercise_list

import com.arkivanov.decompose.ComponentContext
import app.workouts.responses.ExerciseResponse
import results.WorkoutResult
import workout.WorkoutData

data class InjectedParams(
    val componentContext: ComponentContext,
    val workoutData: WorkoutData,
    val onBack: () -> Unit,
    val onExerciseSelected: (String, ExerciseResponse) -> Unit,
    val openWorkout: (Long, String) -> Unit,
    val openResults: (WorkoutResult) -> Unit,
    val openPaywall: (String) -> Unit
)
