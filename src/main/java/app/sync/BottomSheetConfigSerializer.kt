/*
 * Builds the kotlinx.serialization serializer for the sealed BottomSheetConfig, so a saved sheet
 * configuration is restored as Filters or FinishWorkout.
 */
package app.sync

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object BottomSheetConfigSerializer {

    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<BottomSheetConfig> = SealedClassSerializer(
        "com.elrivel.health.android.features.main.workouts.WorkoutsNavigator.BottomSheetConfig",
        BottomSheetConfig::class,
        arrayOf(
            Filters::class,
            FinishWorkout::class
        ),
        arrayOf(
            Filters.serializer(),
            FinishWorkout.serializer()
        )
    )
}
