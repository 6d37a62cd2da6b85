package exercise_list

import com.arkivanov.decompose.ComponentContext
import results.WorkoutResult
import workout.WorkoutData

/**
 * Everything the screen needs from outside, including the callbacks that navigate away from it.
 */
data class InjectedParams(
    val componentContext: ComponentContext,
    val workoutData: WorkoutData,
    val onBack: () -> Unit,
    val openExerciseDetails: (Long, String) -> Unit,
    val openWorkout: (Long, String) -> Unit,
    val openResults: (WorkoutResult) -> Unit,
    val openPaywall: (String) -> Unit
)
