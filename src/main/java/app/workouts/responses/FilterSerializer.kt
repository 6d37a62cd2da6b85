/*
 * Maps Filter to a four-element structure: key and name are required strings, and minValue and
 * maxValue are optional nullable doubles. serialize always writes key and name, and writes a bound
 * only if it is non-null or the format asks for defaults. deserialize records every index it sees
 * in a mask but requires only the first two bits. Absent bounds stay null, which matches the
 * constructor defaults.
 */
package app.workouts.responses

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object FilterSerializer : GeneratedSerializer<Filter> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.elrivel.health.android.features.workouts.data.network.responses.Filter",
        this,
        4
    ).apply {
        addElement("key", false)
        addElement("name", false)
        // true marks the bounds as optional, so decoders accept input that leaves them out.
        addElement("minValue", true)
        addElement("maxValue", true)
    }

    /**
     * The bounds use nullable wrappers because their values may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer,
            DoubleSerializer.nullable,
            DoubleSerializer.nullable
        )
    }

    override fun serialize(encoder: Encoder, value: Filter) {
        val classSerialDesc: SerialDescriptor = descriptor
        val localOutput: CompositeEncoder = encoder.beginStructure(classSerialDesc)
        localOutput.encodeStringElement(classSerialDesc, 0, value.key)
        localOutput.encodeStringElement(classSerialDesc, 1, value.name)
        // Optional bounds are written only when set or when defaults are encoded
        if (localOutput.shouldEncodeElementDefault(classSerialDesc, 2) || value.minValue != null) {
            // Example: a null minValue with defaults off is skipped, while a minValue of 2.5 is
            // written whatever the setting.
            localOutput.encodeNullableSerializableElement(classSerialDesc, 2, DoubleSerializer, value.minValue)
        }
        if (localOutput.shouldEncodeElementDefault(classSerialDesc, 3) || value.maxValue != null) {
            localOutput.encodeNullableSerializableElement(classSerialDesc, 3, DoubleSerializer, value.maxValue)
        }
        localOutput.endStructure(classSerialDesc)
    }

    override fun deserialize(decoder: Decoder): Filter {
        val classSerialDesc: SerialDescriptor = descriptor
        var local0: String? = null
        var local1: String? = null
        var local2: Double? = null
        var local3: Double? = null
        var code: Int = 0
        val localInput: CompositeDecoder = decoder.beginStructure(classSerialDesc)
        var readAll: Boolean = true
        while (readAll) {
            // An unknown index throws UnknownFieldException, and the loop ends only on
            // DECODE_DONE.
            when (val index = localInput.decodeElementIndex(classSerialDesc)) {
                CompositeDecoder.DECODE_DONE -> readAll = false
                0 -> {
                    local0 = localInput.decodeStringElement(classSerialDesc, index)
                    code = code or 0X1
                }
                1 -> {
                    local1 = localInput.decodeStringElement(classSerialDesc, index)
                    code = code or 0X2
                }
                2 -> {
                    // The current value is passed as the old value; an explicit null in the input
                    // still sets bit 0x4 and leaves the bound null.
                    local2 = localInput.decodeNullableSerializableElement(classSerialDesc, index, DoubleSerializer, local2)
                    code = code or 0X4
                }
                3 -> {
                    local3 = localInput.decodeNullableSerializableElement(classSerialDesc, index, DoubleSerializer, local3)
                    code = code or 0X8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        localInput.endStructure(classSerialDesc)
        // Key and name are required
        if (3 != (code and 3)) {
            // Example: input with only key and name gives code 3 and passes, but input with only a
            // name gives 2, and 2 and 3 is 2, so this throws.
            throwMissingFieldException(code, 3, classSerialDesc)
        }
        // The bounds need no assertion, because unread ones stay null, which equals their
        // constructor defaults.
        return Filter(
            local0!!,
            local1!!,
            local2,
            local3
        )
    }

    /**
     * Filter is not generic, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
