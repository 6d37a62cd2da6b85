/*
 * Immutable screen state that also works out the ActivityStats display strings from the period
 * that the period type selects. Each copy runs the selection and formatting again, so changing the
 * activity or the period type refreshes every string.
 */
package app.userdetails

import app.format.numberFormatter
import app.model.UserDetails
import activity.state.PeriodRange
import activity.state.PeriodType
import components.ActivityStats
import features.activity.model.RemoteActivity
import features.activity.model.RemoteActivityForPeriod

data class UserDetailsState(
    val userDetails: UserDetails,
    val activityPeriod: PeriodRange,
    val activityPeriodType: PeriodType,
    val activity: RemoteActivity,
    val status: UserDetailsStatus,
    val isRefreshing: Boolean
) : ActivityStats {

    override val distance: String
    override val steps: String
    override val workoutsCompleted: String
    override val totalEnergy: String
    override val walkEnergy: String
    override val workoutEnergy: String
    val workoutStreak: Int


    /**
     * This must stay above the init block, because Kotlin runs initializers in declaration order.
     * If it were moved below, init would read it before it is assigned. Adding a PeriodType value
     * requires a new branch here, since the when is used as a value.
     */
    private val selected: RemoteActivityForPeriod = when (activityPeriodType) {
        PeriodType.TODAY -> activity.day
        PeriodType.ONE_WEEK -> activity.week
        PeriodType.ONE_MONTH -> activity.month
    }

    init {
        distance = numberFormatter.format(2, selected.distance.toFloat())
        steps = selected.steps.toString()
        totalEnergy = numberFormatter.format(1, selected.totalEnergy.toFloat())
        walkEnergy = numberFormatter.format(1, selected.walkEnergy.toFloat())
        workoutEnergy = numberFormatter.format(1, selected.workoutsEnergy.toFloat())
        workoutsCompleted = selected.workouts.toString()
        // The streak comes from the whole activity, not the selected period, so it stays the same
        // when the period type changes.
        workoutStreak = activity.workoutStreak
    }
}
