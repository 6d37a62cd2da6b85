/*
 * Serializer for MainConfig, whose only element is an optional, nullable deeplink. Decoding loops
 * over element indices, notes whether the deeplink appeared, and passes that as a bit flag to
 * MainConfig's secondary constructor. Encoding writes the element only when it is non-null or the
 * format asks for defaults.
 */
package app.root

import deeplink.Deeplink

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MainConfigSerializer : GeneratedSerializer<MainConfig> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.elrivel.health.android.features.root.RootNavigator.Config.Main", this, 1).apply {
        // true marks the element optional, so input without a deeplink key decodes without a
        // missing-field error.
        addElement("deeplink", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(MainConfig.childSerializers[0].nullable)

    override fun deserialize(decoder: Decoder): MainConfig {
        var deeplink: Deeplink? = null
        var isAllRequiredFieldsPresent = false
        decoder.decodeStructure(descriptor) {
            while (true) {
                // Index -1 is the library's end-of-structure marker; any other unexpected index
                // throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        deeplink = decodeNullableSerializableElement(descriptor, 0, MainConfig.childSerializers[0], deeplink)
                        isAllRequiredFieldsPresent = true
                    }
                    -1 -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // With flag 0 the key was absent, and the constructor yields a null deeplink.
        return MainConfig(if (isAllRequiredFieldsPresent) 1 else 0, deeplink)
    }

    override fun serialize(encoder: Encoder, value: MainConfig) = encoder.encodeStructure(descriptor) {
        // A null deeplink is left out of the output, which matches the null the decoder produces
        // when the key is missing.
        if (shouldEncodeElementDefault(descriptor, 0) || value.deeplink != null) {
            encodeNullableSerializableElement(descriptor, 0, MainConfig.childSerializers[0], value.deeplink)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
