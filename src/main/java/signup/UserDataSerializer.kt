/*
 * Encodes and decodes UserData by hand as a structure with one required string element, userName,
 * at index 0. serialize writes that element and then closes the structure. deserialize loops over
 * the element indices and records each field it has seen in a bit mask. It rejects input that
 * lacks userName before it builds the object. childSerializers exposes the String serializer that
 * formats use for that element.
 */
package signup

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
object UserDataSerializer : GeneratedSerializer<UserData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.elrivel.health.android.features.auth.sign_up.SignUpNavigator.Config.UserData",
        this, 1
    ).apply {
        // Passing false marks the element as not optional, which matches the missing-field check
        // in deserialize.
        addElement("userName", false)
    }

    override fun serialize(encoder: Encoder, value: UserData) {
        val userData = value as UserData
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, userData.userName)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): UserData {
        var flag = true
        // Bit 0 is set once userName has been decoded. For example, the input {} leaves this at 0,
        // so the check after the loop throws.
        var field0 = 0
        var value0: String? = null
        decoder.beginStructure(descriptor).apply {
            while (flag) {
                // A format returns 0 for userName and -1 when the structure ends. Any other index,
                // such as 1, aborts decoding as an unknown field.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        value0 = decodeStringElement(descriptor, 0)
                        field0 = field0 or 1
                    }

                    // end of the structure
                    -1 -> flag = false

                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        // the required "userName" field must have been read
        if ((field0 and 1) != 1) {
            throwMissingFieldException(field0, 1, descriptor)
        }
        return UserData(value0!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer()
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
