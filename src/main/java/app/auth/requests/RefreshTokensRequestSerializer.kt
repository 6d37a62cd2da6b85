/*
 * Converts RefreshTokensRequest to and from a structure with one required string element,
 * refreshToken. deserialize collects that element until the decoder returns -1, records it in bit
 * 0, and throws a missing-field error if it never arrived. serialize writes refreshToken as
 * element 0. Unlike LogoutRequestSerializer, this element accepts only a non-null string.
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
object RefreshTokensRequestSerializer : GeneratedSerializer<RefreshTokensRequest> {
    /**
     * false makes refreshToken non-optional, so decoding fails if the key is absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.elrivel.health.android.features.auth.data.network.requests.RefreshTokensRequest", this, 1).apply { addElement("refreshToken", false) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): RefreshTokensRequest {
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
        // The bit test guarantees field0 was assigned, so this !! cannot throw.
        return RefreshTokensRequest(field0!!)
    }

    override fun serialize(encoder: Encoder, value: RefreshTokensRequest) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.refreshToken)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
