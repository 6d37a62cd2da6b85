/*
 * Encodes OtpCode as a one-field structure and decodes it back. deserialize reads fields until the
 * decoder signals the end. It notes whether email appeared and lets OtpCode's decoding constructor
 * throw if it did not.
 */
package restorepassword

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object OtpCodeSerializer: GeneratedSerializer<OtpCode> {
    /**
     * A single element, email, at index 0; false marks it as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.elrivel.health.android.features.auth.restore_password.RestorePasswordNavigator.Config.OtpCode",
        this, 1).apply {
        addElement("email", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun deserialize(decoder: Decoder): OtpCode {
        val d = decoder.beginStructure(descriptor)
        var email: kotlin.String? = null
        // Bit mask of the fields that were decoded.
        var seen = 0
        var i = 1
        while (i != 0) {
            // The decoder may report elements in any order; -1 ends the loop, and any index other
            // than 0 throws UnknownFieldException.
            when (val index = d.decodeElementIndex(descriptor)) {
                -1 -> i = 0
                0 -> {
                    email = d.decodeStringElement(descriptor, 0)
                    // With only one field, setting seen to 1 marks the one required bit.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        d.endStructure(descriptor)
        // If email never appeared, seen is still 0 and the constructor throws.
        return OtpCode(seen, email)
    }

    override fun serialize(encoder: Encoder, value: OtpCode) {
        // endStructure must follow the single write of email at index 0.
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.email)
            endStructure(descriptor)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
