package activity.state

import app.ui.components2.ActivityData
import features.activity.model.RemoteActivity
import features.activity.model.RemoteActivityForPeriod
import stats.StatFormat

data class ActivityState(
    val activityPeriod: PeriodRange,
    val activityPeriodType: PeriodType,
    val permissions: Permissions,
    val remoteActivityData: RemoteActivity?,
    val isRefreshing: Boolean,
    val workoutsStreak: Int,
    val realtimeSteps: Int,
    val healthConnectActivityData: HealthConnectActivityData
): ActivityData {

    override val steps: String
    override val calories: String
    override val distance: String
    override val activeTime: String
    override val heartPoints: String
    override val floors: String
    val streak: Int

    init {
        // A null remoteActivityData or a null entry for the chosen period falls back to a default
        // RemoteActivityForPeriod, so the totals below never read from null.
        val remoteActivity = when (activityPeriodType) {
            PeriodType.DAY -> remoteActivityData?.day
            PeriodType.WEEK -> remoteActivityData?.week
            PeriodType.MONTH -> remoteActivityData?.month
        } ?: RemoteActivityForPeriod()

        // Realtime steps are added on top of the remote totals
        steps = run {
            (remoteActivity.steps + realtimeSteps).toString()
        }
        val formatter = StatFormat.formatter
        calories = run {
            // Realtime steps are converted with a fixed factor; 1000 steps add 0.78 to the remote
            // calories.
            val caloriesFromSteps = realtimeSteps * 0.00078
            formatter.format(2, (remoteActivity.calories + caloriesFromSteps).toFloat())
        }
        distance = run {
            // 1000 realtime steps add 40 to the remote distance before formatting.
            val distanceFromSteps = realtimeSteps * 0.04
            formatter.format(1, (remoteActivity.distance + distanceFromSteps).toFloat())
        }
        activeTime = run {
            // Uses the same 0.04-per-step factor as distance.
            val activeTimeFromSteps = realtimeSteps * 0.04
            formatter.format(1, (remoteActivity.activeTime + activeTimeFromSteps).toFloat())
        }
        // Heart points and floors come from the remote totals only; realtime steps never change
        // them.
        heartPoints = formatter.format(1, remoteActivity.heartPoints.toFloat())
        floors = remoteActivity.floors.toString()
        // Read from remoteActivityData, falling back to 0 when it is null.
        streak = run {
            remoteActivityData?.workoutStreak ?: 0
        }
    }

}
