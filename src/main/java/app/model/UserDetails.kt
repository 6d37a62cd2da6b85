package app.model

import kotlinx.serialization.Serializable

/** The friend whose activity the user-details screen shows. */
@Serializable
data class UserDetails(val id: Long, val username: String?)
