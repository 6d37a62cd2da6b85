/*
 * Serializer for UserDetailsConfig, whose single required element is a UserDetails object.
 * Decoding reads that element, notes whether it appeared, and passes the flag and value to
 * UserDetailsConfig's secondary constructor. If the element is missing, that constructor throws a
 * missing-field error. Encoding always writes the element.
 */
package app.root

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import app.model.UserDetails

@OptIn(InternalSerializationApi::class)
object UserDetailsConfigSerializer : GeneratedSerializer<UserDetailsConfig> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.elrivel.health.android.features.root.RootNavigator.Config.UserDetails", this, 1).apply {
        // false marks the element required. Its absence surfaces as flag 0 in the secondary
        // constructor, not here.
        addElement("userDetails", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(UserDetails.serializer())

    override fun deserialize(decoder: Decoder): UserDetailsConfig {
        var config: UserDetails? = null
        var isAllRequiredFieldsPresent = false
        decoder.decodeStructure(descriptor) {
            while (true) {
                // Index -1 ends the structure, and any other index besides 0 throws
                // UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // The earlier value is passed in so the decoder can merge a repeated key
                        // into it.
                        config = decodeSerializableElement(descriptor, 0, UserDetails.serializer(), config)
                        isAllRequiredFieldsPresent = true
                    }
                    -1 -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Flag 0 with a null value makes the constructor throw a missing-field error.
        return UserDetailsConfig(if (isAllRequiredFieldsPresent) 1 else 0, config)
    }

    override fun serialize(encoder: Encoder, value: UserDetailsConfig) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, UserDetails.serializer(), value.userDetails)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
