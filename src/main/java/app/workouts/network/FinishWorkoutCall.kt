/*
 * Sends a POST with no body to the finish endpoint and decodes the reply as a
 * FinishWorkoutResponse.
 */
package app.workouts.network

import app.workouts.responses.FinishWorkoutResponse
import io.ktor.client.call.body
import io.ktor.client.request.post

class FinishWorkoutCall(private val service: ReviewRepository) {
 suspend operator fun invoke(): FinishWorkoutResponse {
  val client = this.service.client
  return client.post("fitness-trainings/finish").body<FinishWorkoutResponse>()
 }
}
