package user.network.responses

import kotlinx.serialization.Serializable

/**
 * kcal, steps and isMe may be omitted; username may be null but must be present.
 */
@Serializable
data class InvitedFriendDto(
    val userId: Long,
    val email: String,
    val username: String?,
    val isActiveUser: Boolean,
    val workouts: Int,
    val kcal: Double? = null,
    val steps: Double? = null,
    val isMe: Boolean = false
)
