/*
 * Reads and writes ForgetPasswordRequest as a structure of three required strings: email, pinCode
 * and password. Decoding accepts the elements in whatever order the decoder reports them and
 * tracks which arrived in a three-bit mask. It rejects input missing any element before it
 * constructs the object. Encoding writes all three in index order, taking the password element
 * from newPassword.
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
object ForgetPasswordRequestSerializer : GeneratedSerializer<ForgetPasswordRequest> {
    /**
     * Element indexes follow the addElement order: 0 email, 1 pinCode, 2 password, and deserialize
     * and serialize hard-code those indexes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.elrivel.health.android.features.auth.data.network.requests.ForgetPasswordRequest", this, 3).apply {
        addElement("email", false)

        addElement("pinCode", false)

        // This serial name is what ties the newPassword property to the password key.
        addElement("password", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): ForgetPasswordRequest {
        var field0: String? = null
        var field1: String? = null
        var field2: String? = null
        var index: Int
        // Bits 0, 1 and 2 stand for email, pinCode and password; all three together give 7.
        var seen1 = 0
        val decoder0 = decoder.beginStructure(descriptor)
        var flag = true
        while (flag) {
            index = decoder0.decodeElementIndex(descriptor)
            // A repeated key overwrites the earlier value and sets a bit that is already set.
            when (index) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    field0 = decoder0.decodeStringElement(descriptor, 0)
                    seen1 = seen1 or (1 shl 0)
                }

                1 -> {
                    field1 = decoder0.decodeStringElement(descriptor, 1)
                    seen1 = seen1 or (1 shl 1)
                }

                2 -> {
                    field2 = decoder0.decodeStringElement(descriptor, 2)
                    seen1 = seen1 or (1 shl 2)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        decoder0.endStructure(descriptor)
        // Every element is required
        if (7 != (seen1 and 7)) throwMissingFieldException(seen1, 7, descriptor)
        // Reaching this line means seen1 held all three bits: input lacking pinCode, for example,
        // leaves seen1 = 1 or 4 = 5, which fails the mask test, so none of these !! can throw.
        return ForgetPasswordRequest(field0!!, field1!!, field2!!)
    }

    override fun serialize(encoder: Encoder, value: ForgetPasswordRequest) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.email)
        composite.encodeStringElement(descriptor, 1, value.pinCode)
        // newPassword is written as element 2, whose serial name is password.
        composite.encodeStringElement(descriptor, 2, value.newPassword)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
