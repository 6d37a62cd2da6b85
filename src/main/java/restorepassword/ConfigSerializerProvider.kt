/*
 * Builds the serializer for the sealed Config type. It pairs the three subclasses with their
 * serializers by position, and RestorePasswordChildren uses it for its child stack.
 */
package restorepassword

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.KSerializer

@OptIn(InternalSerializationApi::class)
object ConfigSerializerProvider {
    /**
     * Both arrays must keep the same order; Email is an object, so it gets an ObjectSerializer,
     * which writes no fields.
     */
    fun serializer(): KSerializer<Config> = SealedClassSerializer(
        "com.elrivel.health.android.features.auth.restore_password.RestorePasswordNavigator.Config",
        Config::class,
        arrayOf(
            Email::class,
            NewPassword::class,
            OtpCode::class
        ),
        arrayOf(
            ObjectSerializer("com.elrivel.health.android.features.auth.restore_password.RestorePasswordNavigator.Config.Email",
                Email, arrayOf<Annotation>()),
            NewPasswordSerializer,
            OtpCodeSerializer
        ),
        arrayOf<Annotation>()
    )
}
