/*
 * Serializable subscription state: active and trial flags, product id, and an expiration timestamp
 * kept as text.
 */
package user.network.responses

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionModel(
    val isActive: Boolean,
    val name: String?,
    val productId: String,
    val isTrial: Boolean,
    val expirationTimestamp: String
)
