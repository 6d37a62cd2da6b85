/*
 * Posts the stored index as a path segment, with no body, and ignores the response.
 */
package app.workouts.network

import io.ktor.client.request.post

class SetWorkoutIndexCall(
 private val service: ReviewRepository,
 private val index: Int,
) {
 suspend operator fun invoke() {
  val client = this.service.client
  client.post("fitness-trainings/setIndex/${this.index}")
 }
}
