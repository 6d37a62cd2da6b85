/*
 * Combines day, week and month totals with a streak; only updateTimestamp may be absent.
 */
package user.network.responses

import kotlinx.serialization.Serializable

@Serializable
data class ActivityResponse(
    val updateTimestamp: String? = null,
    val day: ActivityForPeriodDto,
    val week: ActivityForPeriodDto,
    val month: ActivityForPeriodDto,
    val workoutStreak: Int
)
