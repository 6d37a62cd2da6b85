/*
 * Converts CheckUserEmailRequest to and from any kotlinx.serialization format as a structure with
 * one required string element named email. deserialize asks the decoder for element indexes until
 * it reports the end, records each decoded element in a bit mask, and refuses to build the object
 * unless the email bit is set. serialize writes that one element between beginStructure and
 * endStructure.
 */
package app.auth.requests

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CheckUserEmailRequestSerializer : GeneratedSerializer<CheckUserEmailRequest> {
    /**
     * The element count 1 must equal the number of addElement calls, and false marks email as not
     * optional, so input without it fails.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.elrivel.health.android.features.auth.data.network.requests.CheckUserEmailRequest", this, 1).apply { addElement("email", false) }

    /**
     * One serializer per descriptor element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): CheckUserEmailRequest {
        var field0: String? = null
        var index: Int
        // Bit i set means element i was decoded; only bit 0 exists here.
        var seen1 = 0
        val decoder0 = decoder.beginStructure(descriptor)
        var flag = true
        while (flag) {
            // The decoder returns the index of the next present element, or DECODE_DONE when the
            // structure has no more.
            index = decoder0.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    field0 = decoder0.decodeStringElement(descriptor, 0)
                    seen1 = seen1 or (1 shl 0)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure pairs with the beginStructure call above and must run before the object is
        // returned.
        decoder0.endStructure(descriptor)
        // Every element is required
        if (1 != (seen1 and 1)) throwMissingFieldException(seen1, 1, descriptor)
        // The mask test guarantees field0 was assigned, so this !! cannot throw.
        return CheckUserEmailRequest(field0!!)
    }

    override fun serialize(encoder: Encoder, value: CheckUserEmailRequest) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.email)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
