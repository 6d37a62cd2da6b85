/*
 * Holds one dated day's activity totals decoded from JSON; every field is required, so a missing
 * key fails decoding.
 */
package user.network.responses

import kotlinx.serialization.Serializable

@Serializable
data class ActivityCalendarResponse(
    val date: String,
    val steps: Int,
    val distance: Double,
    val activeEnergy: Int,
    val workoutsEnergy: Int,
    val walkEnergy: Double,
    val workouts: Int,
    val workoutStreak: Int,
    val totalEnergy: Double
)
