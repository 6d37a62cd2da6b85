/*
 * Holds the height sheet's title resource and starting Height, with value equality.
 * HeightPickerConfigSerializer uses the seen constructor, and the single-argument constructor
 * supplies a fixed title.
 */
package app.userprofile

import androidx.annotation.StringRes
import app.models.measure.Height
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = HeightPickerConfigSerializer::class)
internal class HeightPickerConfig : BottomSheetConfig {
    @StringRes
    val titleResId: Int
    val initialHeight: Height

    // Used by the serializer; seen has one bit per decoded field.
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, titleResId: Int, initialHeight: Height?) {
        // With both elements decoded, seen is 3. seen = 2 means titleResId never arrived, so the
        // descriptor-based missing-field exception is thrown.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, HeightPickerConfigSerializer.descriptor)
        }
        this.titleResId = titleResId
        // Bit 0x2 shows that initialHeight was decoded before this !!.
        this.initialHeight = initialHeight!!
    }

    constructor(initialHeight: Height) {
        titleResId = 2131886661
        this.initialHeight = initialHeight
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeightPickerConfig) return false
        if (titleResId != other.titleResId) return false
        return initialHeight == other.initialHeight
    }

    /**
     * Both fields feed the hash, so configs that are equal under equals get equal hashes.
     */
    override fun hashCode(): Int = titleResId.hashCode() * 31 + initialHeight.hashCode()

    override fun toString(): String = "HeightPicker(titleResId=$titleResId, initialHeight=$initialHeight)"
}
