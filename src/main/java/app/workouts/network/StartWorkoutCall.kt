/*
 * Starts a workout by posting to a path built from the workout id, then decodes the reply as a
 * StartWorkoutResponse.
 */
package app.workouts.network

import app.workouts.responses.StartWorkoutResponse
import io.ktor.client.call.body
import io.ktor.client.request.post

class StartWorkoutCall(
 private val service: ReviewRepository,
 private val workoutId: Long,
) {
 suspend operator fun invoke(): StartWorkoutResponse {
  val client = this.service.client
  return client.post("fitness-trainings/${this.workoutId}/start").body<StartWorkoutResponse>()
 }
}
