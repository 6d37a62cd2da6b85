package user.network.responses

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * kcal, steps and isMe may be omitted; username may be null but must be present. The id may
 * also come as "id".
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class InvitedFriendDto(
    @JsonNames("id") val userId: Long,
    val email: String,
    val username: String?,
    val isActiveUser: Boolean,
    val workouts: Int,
    val kcal: Double? = null,
    val steps: Double? = null,
    val isMe: Boolean = false
)
