/*
 * Maps WeightPickerConfig to a two-element structure: titleResId as an Int at index 0, and
 * initialWeight through Weight.serializer() at index 1. deserialize collects the elements in the
 * order the decoder reports, marks each in a seen mask, and leaves the check for completeness to
 * the WeightPickerConfig seen constructor. serialize writes both elements in descriptor order on
 * every call.
 */
package app.userprofile

import app.models.measure.Weight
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
internal object WeightPickerConfigSerializer : GeneratedSerializer<WeightPickerConfig> {

    /**
     * The element names and their order fix the indices that both serialize and deserialize use.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.elrivel.health.android.features.auth.sign_up.steps.user_data.UserDataNavigator.BottomSheetConfig.WeightPicker", this, 2).apply {
        addElement("titleResId", isOptional = false)
        addElement("initialWeight", isOptional = false)
    }

    /**
     * Entries follow the descriptor order: Int for index 0 and Weight for index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            Weight.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): WeightPickerConfig {
        var titleResId: Int
        // This starts as null, so input without index 1 reaches the constructor with bit 0x2 clear
        // and is rejected there.
        var initialWeight: Weight?

        var seen: Int
        decoder.beginStructure(descriptor).run {
            titleResId = 0
            initialWeight = null
            seen = 0

            var loop = true
            while (loop) {
                // Indices may come in any order. Anything other than 0 or 1 throws
                // UnknownFieldException, and DECODE_DONE ends the loop.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        loop = false
                    }

                    0 -> {
                        titleResId = decodeIntElement(descriptor, index)
                        seen = seen or 0x1
                    }

                    1 -> {
                        // initialWeight is passed as previousValue, which is null on the first
                        // read of index 1.
                        initialWeight = decodeSerializableElement(descriptor, index, Weight.serializer(), initialWeight)
                        seen = seen or 0x2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            // endStructure closes the structure after every element has been read, and before the
            // constructor runs.
            endStructure(descriptor)
        }

        return WeightPickerConfig(
            seen,
            titleResId,
            initialWeight
        )
    }

    /**
     * Writes both fields with Weight.serializer(), the same serializer deserialize reads with, so a
     * round trip gives seen = 3.
     */
    override fun serialize(encoder: Encoder, value: WeightPickerConfig) {
        encoder.beginStructure(descriptor).run {
            encodeIntElement(descriptor, index = 0, value = value.titleResId)
            encodeSerializableElement(descriptor, index = 1, Weight.serializer(), value.initialWeight)
            endStructure(descriptor)
        }
    }
}
