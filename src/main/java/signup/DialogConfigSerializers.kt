/*
 * Builds the kotlinx.serialization sealed-class serializer for DialogConfig by hand.
 * InterruptRegistration is registered as the only subclass, and it is encoded through an
 * ObjectSerializer, so it carries no fields and decodes back to the same singleton.
 */
package signup

import kotlinx.serialization.KSerializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object DialogConfigSerializers {
    /**
     * Subclasses and their serializers are matched by position.
     */
    fun serializer(): KSerializer<DialogConfig> = kotlinx.serialization.SealedClassSerializer(
        "com.elrivel.health.android.features.auth.sign_up.SignUpNavigator.DialogConfig",
        DialogConfig::class,
        arrayOf(DialogConfig.InterruptRegistration::class),
        arrayOf(
            kotlinx.serialization.internal.ObjectSerializer(
                "com.elrivel.health.android.features.auth.sign_up.SignUpNavigator.DialogConfig.InterruptRegistration",
                DialogConfig.InterruptRegistration,
                arrayOf<Annotation>()
            )
        ),
        arrayOf<Annotation>()
    )
}
