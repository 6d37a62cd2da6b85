/*
 * Posts the score and message given at construction as a FeedbackRequest body to the feedback
 * endpoint. The response is not read, so the call returns nothing.
 */
package app.workouts.network

import features.workouts.network.FeedbackRequest
import io.ktor.client.request.post
import io.ktor.client.request.setBody

class SendFeedbackCall(
 private val service: ReviewRepository,
 private val score: Int,
 private val message: String,
) {
 suspend operator fun invoke() {
  val client = this.service.client
  client.post("fitness-trainings/feedback") {
   setBody(FeedbackRequest(this@SendFeedbackCall.score, this@SendFeedbackCall.message))
  }
 }
}
