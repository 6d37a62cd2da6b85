/*
 * Carries the id and URL returned when a workout is started.
 */
package app.workouts.responses

import kotlinx.serialization.Serializable

@Serializable(with = StartWorkoutResponseSerializer::class)
public data class StartWorkoutResponse(
  public val activeWorkoutId: Long,
  public val url: String
) {
  public companion object {
  }
}
