// Builds the serializer the same way generated code does, which needs kotlinx.serialization internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package features.main.navigation

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * Supplies the serializer for the navigator's Config stack, which MainNavigatorImpl passes to
 * createChildComponent as its boundaryPolicy.
 */
object ConfigSerializers {
    /**
     * The subclass array and the serializer array are paired by position, so Activity, Friends,
     * Profile and Workouts must stay in the same order in both. The serial names are written as
     * the type discriminator, so data encoded under an old name no longer decodes after a rename.
     */
    fun serializer(): KSerializer<Config> = SealedClassSerializer(
        "com.elrivel.health.android.features.main.MainNavigator.Config",
        Config::class,
        arrayOf(
            Activity::class,
            Friends::class,
            Profile::class,
            Workouts::class,

            ),
        arrayOf(
            ObjectSerializer(
                "com.elrivel.health.android.features.main.MainNavigator.Config.Activity",
                Activity,
                emptyArray()
            ), FriendsConfigSerializer,
            ObjectSerializer(
                "com.elrivel.health.android.features.main.MainNavigator.Config.Profile",
                Profile,
                emptyArray()
            ),
            ObjectSerializer(
                "com.elrivel.health.android.features.main.MainNavigator.Config.Workouts",
                Workouts,
                emptyArray()
            )
        ),
        emptyArray()
    )
}
