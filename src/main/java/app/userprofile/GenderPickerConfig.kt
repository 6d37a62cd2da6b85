/*
 * Holds the gender sheet's title resource and starting Gender, with value equality.
 * GenderPickerConfigSerializer builds it through the seen constructor, and callers build it
 * directly with a fixed title.
 */
package app.userprofile

import androidx.annotation.StringRes
import app.models.measure.Gender
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = GenderPickerConfigSerializer::class)
internal class GenderPickerConfig : BottomSheetConfig {
    @StringRes
    val titleResId: Int
    val initialItem: Gender

    // Used by the serializer; seen has one bit per decoded field.
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, titleResId: Int, initialItem: Gender?) {
        // seen must have both low bits set. For example, seen = 1 (only titleResId read) gives 1
        // and 3 = 1, so a missing-field exception is thrown using the descriptor.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, GenderPickerConfigSerializer.descriptor)
        }
        this.titleResId = titleResId
        // This line runs only when bit 0x2 is set, which means initialItem was decoded.
        this.initialItem = initialItem!!
    }

    constructor(initialItem: Gender) {
        // Fixed title resource for callers that pass only the starting value.
        titleResId = 2131886660
        this.initialItem = initialItem
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenderPickerConfig) return false
        if (titleResId != other.titleResId) return false
        return initialItem == other.initialItem
    }

    /**
     * For example, titleResId 2 and an item hash of 5 give 2 * 31 + 5 = 67.
     */
    override fun hashCode(): Int = titleResId.hashCode() * 31 + initialItem.hashCode()

    override fun toString(): String = "GenderPicker(titleResId=$titleResId, initialItem=$initialItem)"

    companion object {
        /**
         * Index 0 is null because the serializer handles the Int itself, and index 1 is the Gender
         * serializer used by both serialize and deserialize.
         */
        @JvmField
        internal val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            Gender.serializer(),
        )
    }
}
