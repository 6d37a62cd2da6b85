/*
 * Converts AgePickerConfig to and from kotlinx.serialization formats by hand, as two Int elements
 * at indices 0 and 1. The descriptor fixes the serial name and element order. serialize writes
 * both elements in that order. deserialize takes them in whatever order the decoder reports, marks
 * each in a bitmask, and hands the mask and both values to AgePickerConfig.
 */
package app.userprofile

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object AgePickerConfigSerializer : GeneratedSerializer<AgePickerConfig> {

    /**
     * The element positions are the indices that serialize writes and that deserialize matches on,
     * so reordering them changes the encoded form.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.elrivel.health.android.features.auth.sign_up.steps.user_data.UserDataNavigator.BottomSheetConfig.AgePicker", this, 2).apply {
        addElement("titleResId", isOptional = false)
        addElement("initialItem", isOptional = false)
    }

    /**
     * Both elements are plain Ints, so both use the built-in Int serializer, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            Int.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): AgePickerConfig {
        var titleResId: Int
        var initialItem: Int

        // Bit 0x1 marks titleResId and bit 0x2 marks initialItem, so reading both gives 3.
        var seen: Int
        decoder.beginStructure(descriptor).run {
            titleResId = 0
            initialItem = 0
            seen = 0

            var loop = true
            while (loop) {
                // The loop ends only on DECODE_DONE, and an index outside 0..1 throws
                // UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        loop = false
                    }

                    0 -> {
                        titleResId = decodeIntElement(descriptor, index)
                        seen = seen or 0x1
                    }

                    1 -> {
                        initialItem = decodeIntElement(descriptor, index)
                        seen = seen or 0x2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }

        // A missing element keeps its 0 default, and only seen records whether it was actually
        // read.
        return AgePickerConfig(
            seen,
            titleResId,
            initialItem
        )
    }

    override fun serialize(encoder: Encoder, value: AgePickerConfig) {
        encoder.beginStructure(descriptor).run {
            encodeIntElement(descriptor, index = 0, value = value.titleResId)
            encodeIntElement(descriptor, index = 1, value = value.initialItem)
            endStructure(descriptor)
        }
    }
}
