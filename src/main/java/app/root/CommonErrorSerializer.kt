/*
 * Serializer for CommonError that encodes it as a structure with one required element,
 * generalException, at index 0. The contextual serializer from CommonError.serializers is used in
 * both directions. Decoding reads indices until the decoder reports done and records each one seen
 * in a bit mask. If the required element never arrived, decoding fails with a missing-field error.
 */
package app.root

import app.error.ExceptionModel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CommonErrorSerializer : GeneratedSerializer<CommonError> {
    /**
     * DialogConfigSerializer's sealed serializer matches the subclass by this serial name, so it
     * acts as the type tag for CommonError. The single element is marked as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.elrivel.health.android.features.root.RootNavigator.DialogConfig.CommonError",
        this,
        1
    ).apply {
        addElement("generalException", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(CommonError.serializers[0])

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CommonError {
        var seen = 0
        var holder0: ExceptionModel? = null
        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // Any index other than 0 or DECODE_DONE is rejected below, so unknown elements
                    // fail decoding instead of being skipped.
                    DECODE_DONE -> break@loop

                    0 -> {
                        holder0 = decodeSerializableElement(descriptor, index,
                        CommonError.serializers[0] as KSerializer<ExceptionModel>, holder0)
                        // Bit 0 marks index 0 as read. Input that contains the element gives seen
                        // = 1. Input without it leaves seen = 0, which triggers the missing-field
                        // exception after the loop.
                        seen = seen or 1
                    }

                    else -> throw SerializationException(
                        "Unexpected index $index"
                    )
                }
            }
        }
        // the required field must have been read
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // The bit check above guarantees that index 0 was decoded, so holder0 is non-null here.
        return CommonError(
            generalException = holder0!!,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: CommonError) {
        encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, CommonError.serializers[0] as KSerializer<ExceptionModel>, value.generalException)
        }
    }
}
