/*
 * Activity totals for one period, reused by ActivityResponse for its day, week and month
 * summaries.
 */
package user.network.responses

import kotlinx.serialization.Serializable

@Serializable
data class ActivityForPeriodDto(
    val steps: Int,
    val distance: Double,
    val workoutsEnergy: Double,
    val walkEnergy: Double,
    val workouts: Int,
    val totalEnergy: Double
)
