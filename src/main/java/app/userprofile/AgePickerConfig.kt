package app.userprofile

import androidx.annotation.StringRes
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/** Bottom-sheet config for the age picker. */
@Serializable(with = AgePickerConfigSerializer::class)
internal data class AgePickerConfig(@StringRes val titleResId: Int, val initialItem: Int) : BottomSheetConfig {
    // Used by the serializer; seen has one bit per decoded field.
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, titleResId: Int, initialItem: Int) : this(
        titleResId.also { if (3 != (seen and 3)) throwMissingFieldException(seen, 3, AgePickerConfigSerializer.descriptor) },
        initialItem,
    )
}
