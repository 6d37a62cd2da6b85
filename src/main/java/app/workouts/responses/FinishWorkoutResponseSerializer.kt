/*
 * Reads and writes FinishWorkoutResponse as a nine-element structure of ints, doubles and one
 * boolean, named in the descriptor from kcal at index 0 to hasResults at index 8. serialize writes
 * each property in index order. deserialize collects values in any order, setting one mask bit per
 * index. It then passes that mask, followed by the nine values, to a FinishWorkoutResponse
 * constructor whose first parameter is the mask, so this method does no missing-field check of its
 * own. The local variable numbers do not follow element indices, which matters when editing the
 * decode branches.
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
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object FinishWorkoutResponseSerializer : GeneratedSerializer<FinishWorkoutResponse> {
    /**
     * All nine elements are declared required, and the count 9 must match the number of addElement
     * calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.elrivel.health.android.features.workouts.data.network.responses.FinishWorkoutResponse",
        this,
        9
    ).apply {
        addElement("kcal", false)
        addElement("score", false)
        addElement("scorePercentage", false)
        addElement("accuracy", false)
        addElement("accuracyPercentage", false)
        addElement("completedExercises", false)
        addElement("totalTimeInSeconds", false)
        addElement("bestUsersPercentage", false)
        addElement("hasResults", false)
    }

    /**
     * The types line up with the descriptor by index: doubles at 2, 4 and 6, the boolean at 8, and
     * ints everywhere else.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(IntSerializer, IntSerializer, DoubleSerializer, IntSerializer, DoubleSerializer, IntSerializer, DoubleSerializer, IntSerializer, BooleanSerializer)

    override fun serialize(encoder: Encoder, value: FinishWorkoutResponse) {
        val classSerialDesc: SerialDescriptor = descriptor
        val localOutput: CompositeEncoder = encoder.beginStructure(classSerialDesc)
        localOutput.encodeIntElement(classSerialDesc, 0, value.kcal)
        localOutput.encodeIntElement(classSerialDesc, 1, value.score)
        localOutput.encodeDoubleElement(classSerialDesc, 2, value.scorePercentage)
        localOutput.encodeIntElement(classSerialDesc, 3, value.accuracy)
        localOutput.encodeDoubleElement(classSerialDesc, 4, value.accuracyPercentage)
        localOutput.encodeIntElement(classSerialDesc, 5, value.completedExercises)
        localOutput.encodeDoubleElement(classSerialDesc, 6, value.totalTimeInSeconds)
        localOutput.encodeIntElement(classSerialDesc, 7, value.bestUsersPercentage)
        localOutput.encodeBooleanElement(classSerialDesc, 8, value.hasResults)
        localOutput.endStructure(classSerialDesc)
    }

    override fun deserialize(decoder: Decoder): FinishWorkoutResponse {
        val classSerialDesc: SerialDescriptor = descriptor
        val localInput: CompositeDecoder
        // Numeric locals start at 0 and the boolean at false, so an absent element reaches the
        // constructor as that value with its mask bit clear.
        var local0: Int = 0
        var local1: Int = 0
        var local2: Int = 0
        var local3: Double = 0.0
        var local4: Int = 0
        var local5: Double = 0.0
        var local6: Int = 0
        var local7: Double = 0.0
        var local9: Boolean = false
        var bitMask0: Int = 0
        localInput = decoder.beginStructure(classSerialDesc)

        var readAll = true
        while (readAll) {
            // -1 is CompositeDecoder.DECODE_DONE, and each branch below passes its index as a
            // literal equal to the matched index.
            when (val index = localInput.decodeElementIndex(classSerialDesc)) {
                -1 -> readAll = false
                0 -> {
                    local0 = localInput.decodeIntElement(classSerialDesc, 0)
                    bitMask0 = bitMask0 or 0X1
                }
                1 -> {
                    local1 = localInput.decodeIntElement(classSerialDesc, 1)
                    bitMask0 = bitMask0 or 0X2
                }
                2 -> {
                    // scorePercentage goes to local3 and accuracy (index 3) goes to local2, so the
                    // locals are not named by index; the constructor call restores index order.
                    local3 = localInput.decodeDoubleElement(classSerialDesc, 2)
                    bitMask0 = bitMask0 or 0X4
                }
                3 -> {
                    local2 = localInput.decodeIntElement(classSerialDesc, 3)
                    bitMask0 = bitMask0 or 0X8
                }
                4 -> {
                    local5 = localInput.decodeDoubleElement(classSerialDesc, 4)
                    bitMask0 = bitMask0 or 0X10
                }
                5 -> {
                    local4 = localInput.decodeIntElement(classSerialDesc, 5)
                    bitMask0 = bitMask0 or 0X20
                }
                6 -> {
                    local7 = localInput.decodeDoubleElement(classSerialDesc, 6)
                    bitMask0 = bitMask0 or 0X40
                }
                7 -> {
                    local6 = localInput.decodeIntElement(classSerialDesc, 7)
                    bitMask0 = bitMask0 or 0X80
                }
                8 -> {
                    local9 = localInput.decodeBooleanElement(classSerialDesc, 8)
                    bitMask0 = bitMask0 or 0X100
                }
                else -> throw UnknownFieldException(index)
            }
        }

        localInput.endStructure(classSerialDesc)
        // Example: with all nine elements present the mask is 0x1FF (511), and the arguments after
        // it follow element order 0 to 8, so local3 maps to scorePercentage and local2 to
        // accuracy.
        return FinishWorkoutResponse(
            bitMask0,
            local0,
            local1,
            local3,
            local2,
            local5,
            local4,
            local7,
            local6,
            local9
        )
    }

    /**
     * There are no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
