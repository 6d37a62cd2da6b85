/*
 * Converts ExerciseResponse to and from a five-element structure: title, previewImgUrl,
 * description, completed and videoUrl at indices 0 to 4. serialize writes every element in index
 * order between beginStructure and endStructure. deserialize reads elements in whatever order the
 * decoder yields them and sets one mask bit per index, from 0x1 up to 0x10. It rejects unknown
 * indices and builds the object only once all five bits are set.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ExerciseResponseSerializer : GeneratedSerializer<ExerciseResponse> {
    /**
     * The element count 5 must match the number of addElement calls, and each index must match the
     * positions used in serialize and deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.elrivel.health.android.features.workouts.data.network.responses.ExerciseResponse",
        this,
        5
    ).apply {
        addElement("title", false)
        addElement("previewImgUrl", false)
        addElement("description", false)
        addElement("completed", false)
        addElement("videoUrl", false)
    }

    /**
     * The order matches the descriptor: four strings, with a boolean at index 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer, StringSerializer, BooleanSerializer, StringSerializer)

    override fun serialize(encoder: Encoder, value: ExerciseResponse) {
        val classSerialDesc: SerialDescriptor = descriptor
        val localOutput: CompositeEncoder = encoder.beginStructure(classSerialDesc)
        localOutput.encodeStringElement(classSerialDesc, 0, value.title)
        localOutput.encodeStringElement(classSerialDesc, 1, value.previewImgUrl)
        localOutput.encodeStringElement(classSerialDesc, 2, value.description)
        localOutput.encodeBooleanElement(classSerialDesc, 3, value.completed)
        localOutput.encodeStringElement(classSerialDesc, 4, value.videoUrl)
        localOutput.endStructure(classSerialDesc)
    }

    override fun deserialize(decoder: Decoder): ExerciseResponse {
        val classSerialDesc: SerialDescriptor = descriptor
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        // This starts as false rather than null, but the mask check still rejects input that has
        // no completed element.
        var local3: Boolean? = false
        var local4: String? = null
        var bitMask0: Int = 0
        val localInput: CompositeDecoder = decoder.beginStructure(classSerialDesc)
        var readAll: Boolean = true
        while (readAll) {
            when (val index = localInput.decodeElementIndex(classSerialDesc)) {
                // DECODE_DONE ends the loop; if an index comes back twice, the later value
                // overwrites the earlier one.
                CompositeDecoder.DECODE_DONE -> readAll = false
                0 -> {
                    local0 = localInput.decodeStringElement(classSerialDesc, index)
                    bitMask0 = bitMask0 or 0X1
                }
                1 -> {
                    local1 = localInput.decodeStringElement(classSerialDesc, index)
                    bitMask0 = bitMask0 or 0X2
                }
                2 -> {
                    local2 = localInput.decodeStringElement(classSerialDesc, index)
                    bitMask0 = bitMask0 or 0X4
                }
                3 -> {
                    local3 = localInput.decodeBooleanElement(classSerialDesc, index)
                    bitMask0 = bitMask0 or 0X8
                }
                4 -> {
                    local4 = localInput.decodeStringElement(classSerialDesc, index)
                    bitMask0 = bitMask0 or 0X10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        localInput.endStructure(classSerialDesc)
        // All five fields are required
        if (31 != (bitMask0 and 0X1F)) {
            // Example: a missing videoUrl leaves the mask at 0xF, which is 15 rather than 31, so
            // this throws and names the absent element.
            throwMissingFieldException(bitMask0, 31, classSerialDesc)
        }
        // After the mask check every local is set, so none of these non-null assertions can fail.
        return ExerciseResponse(
            local0!!,
            local1!!,
            local2!!,
            local3!!,
            local4!!
        )
    }

    /**
     * The class has no type parameters, so there are no parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
