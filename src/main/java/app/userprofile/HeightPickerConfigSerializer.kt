/*
 * Maps HeightPickerConfig to a two-element structure: titleResId as an Int at index 0, and
 * initialHeight through Height.serializer() at index 1. deserialize loops over the indices the
 * decoder reports, marks each in a seen mask, and passes the mask to the HeightPickerConfig seen
 * constructor, which throws when either bit is clear. serialize mirrors this and writes both
 * elements on every call.
 */
package app.userprofile

import app.models.measure.Height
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
internal object HeightPickerConfigSerializer : GeneratedSerializer<HeightPickerConfig> {

    /**
     * The element names and their order set the indices that both methods rely on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.elrivel.health.android.features.auth.sign_up.steps.user_data.UserDataNavigator.BottomSheetConfig.HeightPicker", this, 2).apply {
        addElement("titleResId", isOptional = false)
        addElement("initialHeight", isOptional = false)
    }

    /**
     * The order here matches the descriptor indices: Int for 0 and Height for 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            Height.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): HeightPickerConfig {
        var titleResId: Int
        // This is nullable so that a missing index 1 leaves null, which the constructor's mask
        // check catches before its !!.
        var initialHeight: Height?

        var seen: Int
        decoder.beginStructure(descriptor).run {
            titleResId = 0
            initialHeight = null
            seen = 0

            var loop = true
            while (loop) {
                // Any index other than 0 or 1 throws UnknownFieldException, and DECODE_DONE is the
                // only way out of the loop.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        loop = false
                    }

                    0 -> {
                        titleResId = decodeIntElement(descriptor, index)
                        seen = seen or 0x1
                    }

                    1 -> {
                        // initialHeight is passed as previousValue, which is null on the first
                        // read of index 1.
                        initialHeight = decodeSerializableElement(descriptor, index, Height.serializer(), initialHeight)
                        seen = seen or 0x2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            // endStructure closes the structure opened by beginStructure, after every element has
            // been read.
            endStructure(descriptor)
        }

        return HeightPickerConfig(
            seen,
            titleResId,
            initialHeight
        )
    }

    /**
     * Writes both fields with Height.serializer(), the same serializer deserialize reads with, so a
     * round trip gives seen = 3.
     */
    override fun serialize(encoder: Encoder, value: HeightPickerConfig) {
        encoder.beginStructure(descriptor).run {
            encodeIntElement(descriptor, index = 0, value = value.titleResId)
            encodeSerializableElement(descriptor, index = 1, Height.serializer(), value.initialHeight)
            endStructure(descriptor)
        }
    }
}
