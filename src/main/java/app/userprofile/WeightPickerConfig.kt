/*
 * Holds the weight sheet's title resource and starting Weight, with value equality.
 * WeightPickerConfigSerializer uses the seen constructor, and the single-argument constructor
 * supplies a fixed title.
 */
package app.userprofile

import androidx.annotation.StringRes
import app.models.measure.Weight
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = WeightPickerConfigSerializer::class)
internal class WeightPickerConfig : BottomSheetConfig {
    @StringRes
    val titleResId: Int
    val initialWeight: Weight

    // Used by the serializer; seen has one bit per decoded field.
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, titleResId: Int, initialWeight: Weight?) {
        // Both bits must be present. For example, seen = 0 for an empty structure gives 0 and 3 =
        // 0, so the missing-field exception is thrown from the descriptor.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, WeightPickerConfigSerializer.descriptor)
        }
        this.titleResId = titleResId
        // Bit 0x2 shows that initialWeight was decoded, so it is not null at this !!.
        this.initialWeight = initialWeight!!
    }

    constructor(initialWeight: Weight) {
        // Fixed title resource for callers that give only the starting weight.
        titleResId = 2131886662
        this.initialWeight = initialWeight
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeightPickerConfig) return false
        if (titleResId != other.titleResId) return false
        return initialWeight == other.initialWeight
    }

    /**
     * For example, titleResId 1 and a weight hash of 4 give 1 * 31 + 4 = 35.
     */
    override fun hashCode(): Int = titleResId.hashCode() * 31 + initialWeight.hashCode()

    override fun toString(): String = "WeightPicker(titleResId=$titleResId, initialWeight=$initialWeight)"
}
