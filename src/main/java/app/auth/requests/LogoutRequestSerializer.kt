/*
 * Converts LogoutRequest to and from a structure with one element, refreshToken, whose value may
 * be a string or null. The element is still required: deserialize marks it in a bit mask whether
 * it decodes a string or null, and throws when the key never appears. serialize passes the
 * nullable value to the encoder through the nullable element API.
 */
package app.auth.requests

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object LogoutRequestSerializer : GeneratedSerializer<LogoutRequest> {
    /**
     * false here concerns presence, not nullability: the key must appear, while null is still an
     * accepted value.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.elrivel.health.android.features.auth.data.network.requests.LogoutRequest", this, 1).apply { addElement("refreshToken", false) }

    /**
     * .nullable wraps the String serializer so the child element accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): LogoutRequest {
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
                    // Decodes either a string or null through String.serializer(); bit 0 is set in
                    // both cases, so an explicit null counts as present.
                    field0 = decoder0.decodeNullableSerializableElement(descriptor, 0, String.serializer(), field0)
                    seen1 = seen1 or (1 shl 0)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        decoder0.endStructure(descriptor)
        // The element is required even though its value may be null
        if (1 != (seen1 and 1)) throwMissingFieldException(seen1, 1, descriptor)
        // field0 goes in without !!, since null is a valid decoded value here.
        return LogoutRequest(field0)
    }

    override fun serialize(encoder: Encoder, value: LogoutRequest) {
        val composite = encoder.beginStructure(descriptor)
        // A null refreshToken is handed to the encoder as a null element, not skipped by this
        // code.
        composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.refreshToken)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
