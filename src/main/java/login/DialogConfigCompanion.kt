/*
 * Builds the sealed-class serializer for the log-in screen's dialog configs.
 * IncorrectEmailOrPassword is the only registered subclass and is encoded as an object under the
 * qualified serial name given. That name must stay the same for encoded dialog state to decode
 * again.
 */
package login

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.SealedClassSerializer

import kotlin.reflect.KClass

@OptIn(InternalSerializationApi::class)
object DialogConfigCompanion {
    fun serializer(): KSerializer<DialogConfig> = SealedClassSerializer(
        "com.elrivel.health.android.features.auth.log_in.LogInNavigator.DialogConfig",
        DialogConfig::class,
        arrayOf<KClass<out DialogConfig>>(IncorrectEmailOrPassword::class),
        arrayOf<KSerializer<out DialogConfig>>(
            ObjectSerializer(
                "com.elrivel.health.android.features.auth.log_in.LogInNavigator.DialogConfig.IncorrectEmailOrPassword",
                IncorrectEmailOrPassword,
            ),
        ),
    )
}
