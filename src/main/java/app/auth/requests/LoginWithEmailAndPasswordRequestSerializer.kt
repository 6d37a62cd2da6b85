/*
 * Converts LoginWithEmailAndPasswordRequest to and from a structure with two required string
 * elements, email and password. deserialize reads elements in any order until the decoder signals
 * the end, marking each one in a two-bit mask, and throws a missing-field error unless both bits
 * are set. serialize writes email and then password.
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
object LoginWithEmailAndPasswordRequestSerializer : GeneratedSerializer<LoginWithEmailAndPasswordRequest> {
    /**
     * The count 2 matches the two addElement calls; the indexes 0 and 1 used below come from this
     * order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.elrivel.health.android.features.auth.data.network.requests.LoginWithEmailAndPasswordRequest", this, 2).apply {
        addElement("email", false)

        addElement("password", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): LoginWithEmailAndPasswordRequest {
        var field0: String? = null
        var field1: String? = null
        var index: Int
        // Bit 0 marks email and bit 1 marks password, so a complete input gives 3.
        var seen1 = 0
        val decoder0 = decoder.beginStructure(descriptor)
        var flag = true
        while (flag) {
            index = decoder0.decodeElementIndex(descriptor)
            // The -1 branch below matches the value of CompositeDecoder.DECODE_DONE and ends the
            // loop.
            when (index) {
                -1 -> flag = false
                0 -> {
                    field0 = decoder0.decodeStringElement(descriptor, 0)
                    seen1 = seen1 or (1 shl 0)
                }

                1 -> {
                    field1 = decoder0.decodeStringElement(descriptor, 1)
                    seen1 = seen1 or (1 shl 1)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        decoder0.endStructure(descriptor)
        // Every element is required
        if (3 != (seen1 and 3)) throwMissingFieldException(seen1, 3, descriptor)
        // Example: input with only a password leaves seen1 at 2, and 2 and 3 = 2 fails the test
        // above, so both !! here are reached only when both fields were decoded.
        return LoginWithEmailAndPasswordRequest(field0!!, field1!!)
    }

    override fun serialize(encoder: Encoder, value: LoginWithEmailAndPasswordRequest) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.email)
        // Elements are written in descriptor order, email first.
        composite.encodeStringElement(descriptor, 1, value.password)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
