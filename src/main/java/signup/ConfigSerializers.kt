/*
 * Builds the polymorphic serializer for the sealed SignUpNavigator.Config by hand, pairing each
 * subclass with the serializer that writes it: object configs go through the library's internal
 * ObjectSerializer and data-carrying ones through their own serializers. The file-wide suppression
 * is what lets the internal ObjectSerializer be referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package signup

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

@OptIn(InternalSerializationApi::class)
object ConfigSerializers {

    /**
     * The subclass and serializer arrays match by position, so Email pairs with the first
     * ObjectSerializer and OtpCode with OtpCodeSerializer; reordering one array without the other
     * mismatches types. A new instance is built on each call.
     */
    fun serializer(): KSerializer<SignUpNavigator.Config> = SealedClassSerializer(

        "com.elrivel.health.android.features.auth.sign_up.SignUpNavigator.Config",

        SignUpNavigator.Config::class,

        arrayOf<KClass<out SignUpNavigator.Config>>(
            Email::class,
            Name::class,
            OtpCode::class,
            Password::class,
            PrivacyPolicy::class,
            UserData::class
        ),

        arrayOf<KSerializer<out SignUpNavigator.Config>>(

            ObjectSerializer(

                "com.elrivel.health.android.features.auth.sign_up.SignUpNavigator.Config.Email",

                Email,

                emptyArray()

            ),

            ObjectSerializer(

                "com.elrivel.health.android.features.auth.sign_up.SignUpNavigator.Config.Name",

                Name,

                emptyArray()

            ),

            OtpCodeSerializer,

            PasswordSerializer,

            ObjectSerializer(

                "com.elrivel.health.android.features.auth.sign_up.SignUpNavigator.Config.PrivacyPolicy",

                PrivacyPolicy,

                emptyArray()

            ),

            UserDataSerializer

        ),

        emptyArray()

    )

}
