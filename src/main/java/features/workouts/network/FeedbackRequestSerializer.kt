// Hand-written generated-style serializer; relies on kotlinx.serialization internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package features.workouts.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Encodes FeedbackRequest as a two-element structure, with stars at index 0 and message at index
 * 1.
 */
object FeedbackRequestSerializer : GeneratedSerializer<FeedbackRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.elrivel.health.android.features.workouts.data.network.requests.FeedbackRequest",
        this,
        2
    ).apply {
        // false makes the element required, so input lacking it ends in throwMissingFieldException
        // during deserialize.
        addElement("stars", false)
        addElement("message", false)
    }

    /**
     * Serializers are listed in element order: Int for stars, then String for message.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), String.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): FeedbackRequest {
        var flag = true
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements read: 1 for stars and 2 for message, so 3 means both were read.
        var seen = 0
        // These are placeholders only, since the mask check rejects any input that never set them.
        var stars = 0
        var message: String? = null
        while (flag) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false

                0 -> {
                    stars = compositeDecoder.decodeIntElement(descriptor, index)
                    seen = seen or 1
                }

                1 -> {
                    message = compositeDecoder.decodeStringElement(descriptor, index)
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Both fields are required.
        if (3 != (seen and 3)) {
            // For example, input holding only stars leaves seen at 1, and 1 and 3 gives 1, not 3.
            // The call then throws, naming the missing fields from the read mask and the required
            // mask 3.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The !! holds because bit 2 is set only after message is given a non-null String.
        return FeedbackRequest(stars, message!!)
    }

    override fun serialize(encoder: Encoder, value: FeedbackRequest) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Both elements are written every time, in index order, because neither has a default.
        compositeEncoder.encodeIntElement(descriptor, 0, value.stars)
        compositeEncoder.encodeStringElement(descriptor, 1, value.message)
        compositeEncoder.endStructure(descriptor)
    }

}
