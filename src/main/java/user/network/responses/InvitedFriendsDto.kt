/*
 * Serializable holder of invited friends, grouped into day, week and month lists.
 */
package user.network.responses

import kotlinx.serialization.Serializable

@Serializable
data class InvitedFriendsDto(
    val dayPeriod: List<InvitedFriendDto>,
    val weekPeriod: List<InvitedFriendDto>,
    val monthPeriod: List<InvitedFriendDto>
)
