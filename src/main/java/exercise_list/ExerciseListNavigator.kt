/*
 * The sheet and dialog configurations of the exercise list. Each has a fixed serial name, so saved
 * navigation state decodes by that string and not by the Kotlin name.
 */
package exercise_list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The exercise list's sheet and dialog. */
interface ExerciseListNavigator {
    /**
     * FinishWorkout is the only sheet, and WorkoutSlotContent handles it.
     */
    @Serializable
    @SerialName("com.elrivel.health.android.features.workout.exercise_list.ExerciseListNavigator.BottomSheetConfig")
    sealed interface BottomSheetConfig {
        /** Another workout is running: finish it first? */
        @Serializable
        @SerialName("com.elrivel.health.android.features.workout.exercise_list.ExerciseListNavigator.BottomSheetConfig.FinishWorkout")
        data object FinishWorkout : BottomSheetConfig
    }

    /**
     * CameraRationale is the only dialog, and its body is drawn by WorkoutAlertContent.
     */
    @Serializable
    @SerialName("com.elrivel.health.android.features.workout.exercise_list.ExerciseListNavigator.DialogConfig")
    sealed interface DialogConfig {
        /** Why the workout needs the camera. */
        @Serializable
        @SerialName("com.elrivel.health.android.features.workout.exercise_list.ExerciseListNavigator.DialogConfig.CameraRationale")
        data object CameraRationale : DialogConfig
    }
}
