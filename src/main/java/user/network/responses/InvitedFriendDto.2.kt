package user.network.responses

import kotlinx.serialization.Serializable

/**
 * kcal, steps and isMe may be missing from the payload; defaults apply.
 */
@Serializable
data class InvitedFriendDto(
    val id: Long,
    val email: String,
    val username: String?,
    val isActiveUser: Boolean,
    val workouts: Int,
    val kcal: Double? = null,
    val steps: Double? = null,
    val isMe: Boolean = false
)
