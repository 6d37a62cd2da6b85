/*
 * Serializer for SignUpConfig, whose one required element is the continueOnboarding flag. Decoding
 * reads the boolean, notes whether it appeared, and passes that as a bit flag together with the
 * value to SignUpConfig's secondary constructor. Encoding always writes the flag.
 */
package app.root

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SignUpConfigSerializer : GeneratedSerializer<SignUpConfig> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.elrivel.health.android.features.root.RootNavigator.Config.SignUp", this, 1).apply {
        // false marks the element required. What happens when the key is absent is left to
        // SignUpConfig's constructor, which then receives flag 0.
        addElement("continueOnboarding", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer())

    override fun deserialize(decoder: Decoder): SignUpConfig {
        // Starts at false, so when the key is missing the constructor gets flag 0 along with this
        // placeholder.
        var continueOnBoarding = false
        var isAllRequiredFieldsPresent = false
        decoder.decodeStructure(descriptor) {
            while (true) {
                // Index -1 ends the structure, and any index other than 0 throws
                // UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        continueOnBoarding = decodeBooleanElement(descriptor, 0)
                        isAllRequiredFieldsPresent = true
                    }
                    -1 -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        return SignUpConfig(if (isAllRequiredFieldsPresent) 1 else 0, continueOnBoarding)
    }

    override fun serialize(encoder: Encoder, value: SignUpConfig) = encoder.encodeStructure(descriptor) {
        // Written even when false, which keeps the required element present in every output.
        encodeBooleanElement(descriptor, 0, value.continueOnboarding)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
