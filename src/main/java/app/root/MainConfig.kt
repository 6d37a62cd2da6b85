/*
 * Root navigation config that holds an optional deeplink and is saved and restored through
 * MainConfigSerializer. The companion holds the deeplink's sealed-type serializer, which that
 * serializer reads by index 0.
 */
package app.root

import deeplink.Deeplink
import deeplink.DeeplinkTarget

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SealedClassSerializer

import kotlin.reflect.KClass

@Serializable(with = MainConfigSerializer::class)
data class MainConfig(
    val deeplink: Deeplink?,
) : RootConfig {
    /**
     * Bit 0 of seen records whether the deeplink element was decoded. For example, seen 0 gives
     * MainConfig(null) whatever deeplink is passed, and seen 1 keeps it.
     */
    constructor(seen: Int, deeplink: Deeplink?) : this(if ((seen and 1) == 0) null else deeplink)

    override fun toString(): String = "Main(deeplink=$deeplink)"

    companion object {
        /**
         * DeeplinkTarget is the only registered subclass, so no other Deeplink subtype name
         * resolves when decoding.
         */
        @OptIn(InternalSerializationApi::class)
        @JvmField
        val childSerializers: Array<KSerializer<Deeplink>> = arrayOf(
            SealedClassSerializer(
                "com.elrivel.health.android.deeplink.model.Deeplink",
                Deeplink::class,
                arrayOf<KClass<out Deeplink>>(DeeplinkTarget::class),
                arrayOf<KSerializer<out Deeplink>>(DeeplinkTarget.serializer()),
            )
        )
    }
}
