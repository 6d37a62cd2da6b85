/*
 * Fetches the workout list with a GET and decodes the response body as a list of WorkoutResponse.
 */
package app.workouts.network

import app.workouts.responses.WorkoutResponse
import io.ktor.client.call.body
import io.ktor.client.request.get

class FetchWorkoutsCall(private val service: ReviewRepository) {
 suspend operator fun invoke(): List<WorkoutResponse> {
  val client = this.service.client
  return client.get("fitness-trainings").body<List<WorkoutResponse>>()
 }
}
