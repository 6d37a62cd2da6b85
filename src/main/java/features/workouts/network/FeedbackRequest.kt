/*
 * Feedback payload of a star rating and message.
 */
package features.workouts.network

import kotlinx.serialization.Serializable

@Serializable(FeedbackRequestSerializer::class)
data class FeedbackRequest(val stars: Int, val message: String)
