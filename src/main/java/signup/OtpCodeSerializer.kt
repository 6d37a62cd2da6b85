/*
 * Reads and writes OtpCode as a structure with a single string element, email. Decoding loops over
 * element indices until DECODE_DONE, records in a bit mask whether email was read and hands mask
 * and value to OtpCode's mask-taking constructor, which rejects input lacking email. Encoding
 * writes that one element on every call.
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
object OtpCodeSerializer : GeneratedSerializer<OtpCode> {

    override val descriptor: SerialDescriptor =

        PluginGeneratedSerialDescriptor(

            serialName = "com.elrivel.health.android.features.auth.sign_up.SignUpNavigator.Config.OtpCode",

            generatedSerializer = this,

            elementsCount = 1

        ).apply {

            addElement(

                name = "email",

                isOptional = false

            )

        }

    /**
     * One entry per descriptor element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(

        String.serializer()

    )

    override fun deserialize(decoder: Decoder): OtpCode {

        val dec = decoder.beginStructure(descriptor)

        var obj0: String? = null
        var bitMask0 = 0

        while (true) {

            // Any index other than 0 throws UnknownFieldException, so an extra field in the input
            // fails decoding.
            when (val index = dec.decodeElementIndex(descriptor)) {

                CompositeDecoder.DECODE_DONE -> break

                0 -> {

                    obj0 = dec.decodeStringElement(descriptor, 0)

                    // Plain assignment is enough with one field: the mask is 1 once email is read
                    // and stays 0 otherwise.
                    bitMask0 = 1

                }

                else -> throw UnknownFieldException(index)

            }

        }

        // The structure is closed before the constructor runs, so a missing email is reported only
        // after the whole input structure is consumed.
        dec.endStructure(descriptor)

        return OtpCode(bitMask0, obj0)

    }

    override fun serialize(encoder: Encoder, value: OtpCode) {

        val enc = encoder.beginStructure(descriptor)

        enc.encodeStringElement(

            descriptor = descriptor,

            index = 0,

            value = value.email

        )

        enc.endStructure(descriptor)

    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

}
