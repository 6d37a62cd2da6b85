package app.workout.webview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The web workout's sheets. */
interface WorkoutNavigator {
    @Serializable
    @SerialName("com.elrivel.health.android.features.workout.workout.WorkoutNavigator.BottomSheetConfig")
    sealed interface BottomSheetConfig {
        /** The page asked to close: finish the workout? */
        @Serializable
        @SerialName("com.elrivel.health.android.features.workout.workout.WorkoutNavigator.BottomSheetConfig.CancelConfirmation")
        data object CancelConfirmation : BottomSheetConfig
    }
}
