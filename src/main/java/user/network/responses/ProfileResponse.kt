/*
 * Serializable user profile combining account fields, optional subscription data and body
 * measurements typed as ValueMeasurement.
 */
package user.network.responses

import app.network.requests.ValueMeasurement
import kotlinx.serialization.Serializable

/**
 * Only photoUrl, subscription and refCode may be null.
 */
@Serializable
data class ProfileResponse(
    val id: Int,
    val email: String,
    val photoUrl: String?,
    val username: String,
    val registrationDate: String,
    val subscription: SubscriptionModel?,
    val refCode: String?,
    val gender: String,
    val weight: ValueMeasurement,
    val height: ValueMeasurement,
    val age: Int
)
