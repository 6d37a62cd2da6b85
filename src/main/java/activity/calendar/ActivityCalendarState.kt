/*
 * Immutable snapshot of the calendar screen: selected and current dates, load status, and the
 * day's figures as display-ready strings required by ActivityStats.
 */
package activity.calendar

import components.ActivityStats
import java.time.LocalDate

data class ActivityCalendarState(
    val selectedDate: LocalDate,
    val currentDate: LocalDate,
    val activeEnergy: Int,
    val workoutsEnergy: Int,
    val workoutsStreak: Int,
    val registrationDate: String?,
    val status: Status,
    override val steps: String,
    override val distance: String,
    override val totalEnergy: String,
    override val walkEnergy: String,
    override val workoutEnergy: String,
    override val workoutsCompleted: String,
) : ActivityStats
