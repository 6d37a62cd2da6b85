package app.root

import app.workout.WorkoutData
import kotlinx.serialization.Serializable

@Serializable
data class WorkoutDialogConfig(val workoutData: WorkoutData) : RootDialogConfig {
    /**
     * Prints only the workout data, under a short Workout label.
     */
    override fun toString(): String = "Workout(workoutData=$workoutData)"
}
