// Hand-written generated-style serializer; relies on kotlinx.serialization internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package features.main.navigation

import app.deeplink.FriendsDeepLink
import app.deeplink.FriendsDeepLinkSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Encodes Friends as a one-element structure whose element 0 is the nullable deeplink.
 */
object FriendsConfigSerializer :
    GeneratedSerializer<Friends> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.elrivel.health.android.features.main.MainNavigator.Config.Friends", this, 1).apply {
            // true marks deeplink as optional, so input without it decodes to Friends(null)
            // instead of failing.
            addElement("deeplink", true)
        }

    /**
     * Element serializers are listed in descriptor order, and nullable lets element 0 hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            FriendsDeepLinkSerializer.nullable
        )

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): Friends {
        // Starts at null so that a missing element leaves the default. It is also passed to
        // decodeNullableSerializableElement as the previous value.
        var deeplink: FriendsDeepLink? = null
        var flag = true
        val compositeDecoder = decoder.beginStructure(descriptor)
        while (flag) {
            // Formats may return indices in any order. The loop runs until DECODE_DONE, and any
            // index other than 0 throws UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> deeplink = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    index,
                    FriendsDeepLinkSerializer,
                    deeplink
                )

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return Friends(deeplink)
    }

    override fun serialize(encoder: Encoder, value: Friends) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Writes deeplink when it is non-null or when the format asks for defaults to be encoded.
        // Otherwise a null deeplink is left out, and decoding restores it as null through the
        // optional element.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.deeplink != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                FriendsDeepLinkSerializer,
                value.deeplink
            )
        }
        compositeEncoder.endStructure(descriptor)
    }
}
