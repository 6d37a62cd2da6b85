/*
 * Builds the polymorphic serializer for the sealed BottomSheetConfig, whose only registered
 * subclass is JoinLeaderboard.
 */
package friends

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
class BottomSheetConfigSerializerProvider {

    /**
     * subclasses and subclassSerializers are paired by position, so each new config type needs an
     * entry in both arrays.
     */
    fun serializer(): KSerializer<BottomSheetConfig> = SealedClassSerializer(
        serialName = "com.elrivel.health.android.features.main.friends.FriendsNavigator.BottomSheetConfig",
        baseClass = BottomSheetConfig::class,
        subclasses = arrayOf(
            JoinLeaderboard::class,
        ),
        subclassSerializers = arrayOf(
            JoinLeaderboard.serializer(),
        ),
    )
}
