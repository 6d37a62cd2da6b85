/*
 * Reads and writes Password as a structure of two required strings, email at index 0 and code at
 * index 1. Decoding accepts the elements in any order, ORs a bit into a mask for each one read and
 * passes the mask with both possibly-null values to Password's mask-taking constructor. Encoding
 * writes both elements in index order.
 */
package signup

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

@OptIn(InternalSerializationApi::class)
object PasswordSerializer : GeneratedSerializer<Password> {

    override val descriptor: SerialDescriptor =

        PluginGeneratedSerialDescriptor(

            serialName = "com.elrivel.health.android.features.auth.sign_up.SignUpNavigator.Config.Password",

            generatedSerializer = this,

            elementsCount = 2

        ).apply {

            addElement(

                name = "email",

                isOptional = false

            )

            addElement(

                name = "code",

                isOptional = false

            )

        }

    /**
     * Order matches the element indices: email, then code.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(

        String.serializer(), String.serializer()

    )

    override fun deserialize(decoder: Decoder): Password {

        val dec = decoder.beginStructure(descriptor)

        var obj0: String? = null
        var obj1: String? = null
        var bitMask0 = 0

        while (true) {

            // An index other than 0 or 1 throws UnknownFieldException.
            when (val index = dec.decodeElementIndex(descriptor)) {

                CompositeDecoder.DECODE_DONE -> break

                0 -> {

                    obj0 = dec.decodeStringElement(descriptor, 0)

                    // Bits accumulate: reading only email gives mask 1, only code gives 2, both
                    // give 3.
                    bitMask0 = bitMask0 or 1

                }

                1 -> {

                    obj1 = dec.decodeStringElement(descriptor, 1)

                    bitMask0 = bitMask0 or 2

                }

                else -> throw UnknownFieldException(index)

            }

        }

        dec.endStructure(descriptor)

        // Fields that were not read stay null and reach the constructor with their bit cleared in
        // the mask.
        return Password(bitMask0, obj0, obj1)

    }

    override fun serialize(encoder: Encoder, value: Password) {

        val enc = encoder.beginStructure(descriptor)

        enc.encodeStringElement(

            descriptor = descriptor,

            index = 0,

            value = value.email

        )

        // Both elements are written on every call, so the output always carries code as well as
        // email.
        enc.encodeStringElement(

            descriptor = descriptor,

            index = 1,

            value = value.code

        )

        enc.endStructure(descriptor)

    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

}
