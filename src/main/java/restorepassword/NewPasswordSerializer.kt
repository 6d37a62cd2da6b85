/*
 * Encodes NewPassword as a two-field structure and decodes it back. deserialize gathers the fields
 * in whatever order the decoder yields them. It records each one in a bit mask and leaves the
 * required-field check to NewPassword's decoding constructor.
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
object NewPasswordSerializer: GeneratedSerializer<NewPassword> {
    /**
     * Element order fixes the indices used below, email 0 and code 1, and false marks both as not
     * optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.elrivel.health.android.features.auth.restore_password.RestorePasswordNavigator.Config.NewPassword",
        this, 2).apply {
        addElement("email", false)
        addElement("code", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): NewPassword {
        // Every decodeElementIndex and decodeStringElement call must fall between beginStructure
        // and endStructure on this same decoder.
        val d = decoder.beginStructure(descriptor)
        var email: kotlin.String? = null
        var code: kotlin.String? = null
        // Bit mask of the fields that were decoded.
        var seen = 0
        var i = 1
        // The loop ends only when decodeElementIndex returns -1; a field absent from the input
        // never shows up, so its bit stays clear.
        while (i != 0) {
            when (val index = d.decodeElementIndex(descriptor)) {
                -1 -> i  = 0
                0 -> {
                    seen = seen or 1
                    email = d.decodeStringElement(descriptor, 0)
                }
                1 -> {
                    seen = seen or 2
                    code = d.decodeStringElement(descriptor, 1)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        d.endStructure(descriptor)
        // Input holding only code ends with seen = 2, which fails the constructor's mask of 3 and
        // throws.
        return NewPassword(seen, email, code)
    }

    override fun serialize(encoder: Encoder, value: NewPassword) {
        // Writes email then code at their descriptor indices; endStructure comes after both
        // writes.
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.email)
            encodeStringElement(descriptor, 1, value.code)
            endStructure(descriptor)
        }
    }

    /**
     * No type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
