/*
 * Converts PinCodeRequest to and from a structure with one required string element, email.
 * deserialize reads element indexes until -1, records the email in bit 0 and throws a
 * missing-field error if that bit is clear once the structure closes. serialize writes the email
 * as element 0.
 */
package app.auth.requests

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PinCodeRequestSerializer : GeneratedSerializer<PinCodeRequest> {
    /**
     * false marks email as not optional, so decoding fails if the key is absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.elrivel.health.android.features.auth.data.network.requests.PinCodeRequest", this, 1).apply { addElement("email", false) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): PinCodeRequest {
        var field0: String? = null
        var index: Int
        var seen1 = 0
        val decoder0 = decoder.beginStructure(descriptor)
        var flag = true
        while (flag) {
            index = decoder0.decodeElementIndex(descriptor)
            when (index) {
                -1 -> flag = false
                0 -> {
                    field0 = decoder0.decodeStringElement(descriptor, 0)
                    seen1 = seen1 or (1 shl 0)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        decoder0.endStructure(descriptor)
        // Every element is required
        if (1 != (seen1 and 1)) throwMissingFieldException(seen1, 1, descriptor)
        // The mask test above guarantees field0 was decoded, so !! cannot throw.
        return PinCodeRequest(field0!!)
    }

    override fun serialize(encoder: Encoder, value: PinCodeRequest) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.email)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
