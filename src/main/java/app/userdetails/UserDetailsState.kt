package app.userdetails

import app.format.numberFormatter
import app.model.UserDetails
import activity.state.PeriodRange
import activity.state.PeriodType
import features.activity.model.RemoteActivity
import features.activity.model.RemoteActivityForPeriod

data class UserDetailsState(
    val userDetails: UserDetails,
    val activityPeriod: PeriodRange,
    val activityPeriodType: PeriodType,
    val activity: RemoteActivity,
    val status: UserDetailsStatus,
    val isRefreshing: Boolean
) {

    val activityText: String
    val totalText: String
    val activeMinutesText: String
    val distanceText: String
    val caloriesText: String
    val heartRateText: String
    val activityCode: Int


    /**
     * Picks the period whose numbers every text below shows. As a when expression, every
     * PeriodType needs a branch.
     */
    private val selected: RemoteActivityForPeriod = when (activityPeriodType) {
        PeriodType.TODAY -> activity.today
        PeriodType.ONE_WEEK -> activity.week
        PeriodType.ONE_MONTH -> activity.month
    }

    /**
     * Must stay after selected, because initializers run in declaration order. copy() runs this
     * again, so the texts follow the new activity and period type.
     */
    init {
        activityText = numberFormatter.format(2, selected.activity.toFloat())
        totalText = selected.total.toString()
        distanceText = numberFormatter.format(1, selected.distance.toFloat())
        caloriesText = numberFormatter.format(1, selected.calories.toFloat())
        heartRateText = numberFormatter.format(1, selected.heartRate.toFloat())
        activeMinutesText = selected.activeMinutes.toString()
        activityCode = activity.code
    }
}
