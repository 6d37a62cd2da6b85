/*
 * Provides the polymorphic serializer for BottomSheetConfig over its four subclasses, each paired
 * with its hand-written serializer.
 */
package app.userprofile

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
internal object BottomSheetConfigSerializers {

    /**
     * The class array and the serializer array are paired by position, so a new subclass needs
     * both entries at the same index, and a subtype not listed here cannot be encoded or decoded.
     */
    fun serializer(): KSerializer<BottomSheetConfig> =
        SealedClassSerializer(
            "com.elrivel.health.android.features.auth.sign_up.steps.user_data.UserDataNavigator.BottomSheetConfig",
            BottomSheetConfig::class,
            arrayOf(
                AgePickerConfig::class,
                GenderPickerConfig::class,
                HeightPickerConfig::class,
                WeightPickerConfig::class,
            ),
            arrayOf(
                AgePickerConfigSerializer,
                GenderPickerConfigSerializer,
                HeightPickerConfigSerializer,
                WeightPickerConfigSerializer,
            ),
        )
}
