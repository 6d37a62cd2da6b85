/*
 * Declares the Workouts tab's sheets as serializable objects with fixed serial names, so a saved
 * sheet is restored under that name. Renaming one breaks restoring state saved under the old name.
 */
package app.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The Workouts tab's sheets; saved with [BottomSheetConfigSerializer]. */
sealed interface BottomSheetConfig {
    companion object {
        fun serializer() = BottomSheetConfigSerializer.serializer()
    }
}

@Serializable
@SerialName("com.elrivel.health.android.features.main.workouts.WorkoutsNavigator.BottomSheetConfig.Filters")
data object Filters : BottomSheetConfig

@Serializable
@SerialName("com.elrivel.health.android.features.main.workouts.WorkoutsNavigator.BottomSheetConfig.FinishWorkout")
data object FinishWorkout : BottomSheetConfig
