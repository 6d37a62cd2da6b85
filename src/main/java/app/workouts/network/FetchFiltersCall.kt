/*
 * Fetches the workout filter options with a GET to the filters endpoint and decodes the body as a
 * WorkoutFilterResponse.
 */
package app.workouts.network

import app.workouts.responses.WorkoutFilterResponse
import io.ktor.client.call.body
import io.ktor.client.request.get

class FetchFiltersCall(private val service: ReviewRepository) {
 suspend operator fun invoke(): WorkoutFilterResponse {
  val client = this.service.client
  return client.get("fitness-trainings/filters").body<WorkoutFilterResponse>()
 }
}
