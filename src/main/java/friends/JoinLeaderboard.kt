/*
 * Bottom-sheet config that carries the referral code; its serial name identifies it in saved slot
 * state.
 */
package friends

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.elrivel.health.android.features.main.friends.FriendsNavigator.BottomSheetConfig.JoinLeaderboard")
data class JoinLeaderboard(val refCode: String) : BottomSheetConfig
