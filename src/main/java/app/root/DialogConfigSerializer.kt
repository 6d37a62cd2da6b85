/*
 * Builds the polymorphic serializer for the sealed DialogConfig type, whose only registered
 * subclass is CommonError, handled by CommonErrorSerializer. The class array and the serializer
 * array must keep the same length and order.
 */
package app.root

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object DialogConfigSerializer {
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<DialogConfig> {
        return SealedClassSerializer(
            "com.elrivel.health.android.features.root.RootNavigator.DialogConfig",
            DialogConfig::class,
            arrayOf(CommonError::class),
            arrayOf(
                CommonErrorSerializer
            )
        )
    }
}
