/*
 * Encodes and decodes GenderPickerConfig as two elements: an Int title resource at index 0 and a
 * Gender at index 1. The Gender serializer comes from GenderPickerConfig.childSerializers, so that
 * companion array needs a non-null entry at index 1. deserialize fills a seen bitmask as elements
 * arrive, and the GenderPickerConfig seen constructor then rejects input that lacks either
 * element.
 */
package app.userprofile

import app.models.measure.Gender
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
internal object GenderPickerConfigSerializer : GeneratedSerializer<GenderPickerConfig> {

    /**
     * The serial name and element order define the encoded shape, and indices 0 and 1 must match
     * the when branches below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.elrivel.health.android.features.auth.sign_up.steps.user_data.UserDataNavigator.BottomSheetConfig.GenderPicker", this, 2).apply {
        addElement("titleResId", isOptional = false)
        addElement("initialItem", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            GenderPickerConfig.childSerializers[1]!!,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): GenderPickerConfig {
        val childSerializers = GenderPickerConfig.childSerializers
        var titleResId: Int
        var initialItem: Gender?

        var seen: Int
        decoder.beginStructure(descriptor).run {
            titleResId = 0
            // initialItem starts as null and seen starts at 0, so input without index 1 reaches
            // the constructor with bit 0x2 clear.
            initialItem = null
            seen = 0

            var loop = true
            while (loop) {
                // Elements may arrive in any order. An unknown index throws UnknownFieldException,
                // and DECODE_DONE ends the loop.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        loop = false
                    }

                    0 -> {
                        titleResId = decodeIntElement(descriptor, index)
                        seen = seen or 0x1
                    }

                    1 -> {
                        // The current value is passed as previousValue, which is null unless index
                        // 1 appears twice.
                        initialItem = decodeSerializableElement(descriptor, index, childSerializers[1] as KSerializer<Gender>, initialItem)
                        seen = seen or 0x2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }

        return GenderPickerConfig(
            seen,
            titleResId,
            initialItem
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: GenderPickerConfig) {
        val childSerializers = GenderPickerConfig.childSerializers
        encoder.beginStructure(descriptor).run {
            encodeIntElement(descriptor, index = 0, value = value.titleResId)
            // The title and then the Gender are written in descriptor order, with the same
            // companion serializer that deserialize reads with.
            encodeSerializableElement(descriptor, index = 1, childSerializers[1] as KSerializer<Gender>, value.initialItem)
            endStructure(descriptor)
        }
    }
}
