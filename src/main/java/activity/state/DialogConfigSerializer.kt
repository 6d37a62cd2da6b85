/*
 * Builds a sealed-class serializer for DialogConfig by hand, with ActivityRecoginitionRationale as
 * the only registered subclass, encoded as an object. The serial names are fixed strings, so saved
 * dialog state decodes only while these strings match. It uses internal kotlinx.serialization
 * classes, which is why the visibility checks are suppressed and the API is opted into.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package activity.state

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

@OptIn(InternalSerializationApi::class)
object DialogConfigSerializer {

    fun serializer(): KSerializer<DialogConfig> {

        return SealedClassSerializer(
            serialName = "com.elrivel.health.android.features.main.activity.ActivityNavigator.DialogConfig",
            baseClass = DialogConfig::class,
            subclasses = arrayOf(
                DialogConfig.ActivityRecoginitionRationale::class
            ),
            subclassSerializers = arrayOf(
                ObjectSerializer(
                    serialName =
                    "com.elrivel.health.android.features.main.activity.ActivityNavigator.DialogConfig.ActivityRecoginitionRationale",
                    objectInstance = DialogConfig.ActivityRecoginitionRationale,
                    classAnnotations = emptyArray()
                )
            ),
            classAnnotations = emptyArray()
        )
    }
}
