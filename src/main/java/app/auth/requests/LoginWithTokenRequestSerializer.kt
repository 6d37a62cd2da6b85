/*
 * Converts LoginWithTokenRequest to and from a structure with one required string element, token.
 * deserialize loops over the element indexes the decoder reports, stopping at -1, and sets bit 0
 * once the token is read. If that bit is still clear after the structure closes, it throws a
 * missing-field error. serialize writes the token as element 0.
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
object LoginWithTokenRequestSerializer : GeneratedSerializer<LoginWithTokenRequest> {
    /**
     * false makes token non-optional, so decoding fails when the key is absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.elrivel.health.android.features.auth.data.network.requests.LoginWithTokenRequest", this, 1).apply { addElement("token", false) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): LoginWithTokenRequest {
        var field0: String? = null
        var index: Int
        var seen1 = 0
        val decoder0 = decoder.beginStructure(descriptor)
        var flag = true
        while (flag) {
            index = decoder0.decodeElementIndex(descriptor)
            // -1 is the value of CompositeDecoder.DECODE_DONE, which ends the loop; any index
            // other than 0 raises UnknownFieldException.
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
        // The bit test above ensures field0 was set, so !! cannot throw.
        return LoginWithTokenRequest(field0!!)
    }

    override fun serialize(encoder: Encoder, value: LoginWithTokenRequest) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.token)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
