package model

import kotlinx.serialization.Serializable

/** Body of `POST auth/user/pushNotificationToken`. */
@Serializable
data class PushTokenRequest(val token: String)
