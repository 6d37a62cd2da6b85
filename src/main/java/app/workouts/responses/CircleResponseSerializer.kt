/*
 * Reads and writes CircleResponse as a two-element structure, with title at index 0 and exercises
 * at index 1. The descriptor fixes the element names and indices, and serialize writes both
 * elements in that order. deserialize accepts them in whatever order the decoder reports and
 * records which ones arrived in a bit mask. The exercise list always goes through
 * CircleResponse.serializers[1], a ListSerializer of ExerciseResponseSerializer, so both classes
 * must keep that index in step.
 */
package app.workouts.responses

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CircleResponseSerializer: GeneratedSerializer<CircleResponse> {
    /**
     * Element indices follow the order of the addElement calls below, and false marks each element
     * as required rather than defaulted.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.elrivel.health.android.features.workouts.data.network.responses.CircleResponse", this, 2).apply {
        addElement("title", false)
        addElement("exercises", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 1 of the companion array is non-null, so the assertion holds; index 0 is null
        // there, so a plain StringSerializer is used for the title.
        return arrayOf(StringSerializer, CircleResponse.serializers[1]!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: CircleResponse) {
        val classSerialDesc: SerialDescriptor = descriptor
        val localOutput: CompositeEncoder = encoder.beginStructure(classSerialDesc)
        localOutput.encodeStringElement(classSerialDesc, 0, value.title)
        localOutput.encodeSerializableElement(classSerialDesc, 1, CircleResponse.serializers[1] as KSerializer<List<ExerciseResponse>>, value.exercises)
        localOutput.endStructure(classSerialDesc)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CircleResponse {
        val classSerialDesc: SerialDescriptor = descriptor
        var local0: String? = null
        var bitMask0: Int = 0
        var local1: List<ExerciseResponse>? = null
        val localInput: CompositeDecoder = decoder.beginStructure(classSerialDesc)
        val local2: Array<KSerializer<*>?> = CircleResponse.serializers
        var readAll: Boolean = true
        while (readAll) {
            when (val index = localInput.decodeElementIndex(classSerialDesc)) {
                CompositeDecoder.DECODE_DONE -> readAll = false
                0 -> {
                    local0 = localInput.decodeStringElement(classSerialDesc, index)
                    bitMask0 = bitMask0 or 0X1
                }
                1 -> {
                    // The previously decoded list, null on first sight, is passed as the old
                    // value, and the result is cast back because the array entry is untyped.
                    local1 = localInput.decodeSerializableElement(classSerialDesc, index, local2[index]!!, local1) as List<ExerciseResponse>?
                    bitMask0 = bitMask0 or 0X2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        localInput.endStructure(classSerialDesc)
        // Both fields are required
        if (3 != (bitMask0 and 3)) {
            // Example: input with only a title leaves the mask at 1, and 1 and 3 is 1, so this
            // throws and names the missing exercises element.
            throwMissingFieldException(bitMask0, 3, classSerialDesc)
        }
        return CircleResponse(
            local0!!,
            local1!!
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

}
