/*
 * Request body that carries only the referral code used to join a friend.
 */
package app.network.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.elrivel.health.android.features.user.data.network.requests.JoinFriendRequest")
data class JoinFriendRequest(
    val refCode: String,
)
