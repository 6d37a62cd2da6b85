package activity.state

import app.format.numberFormatter
import components.ActivityStats as ActivityData
import features.activity.model.RemoteActivity
import features.activity.model.RemoteActivityForPeriod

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
    override val distance: String
    override val totalEnergy: String
    override val walkEnergy: String
    override val workoutEnergy: String
    override val workoutsCompleted: String
    val streak: Int

    init {
        // A null remoteActivityData or a null entry for the chosen period falls back to a default
        // RemoteActivityForPeriod, so the totals below never read from null.
        val remoteActivity = when (activityPeriodType) {
            PeriodType.TODAY -> remoteActivityData?.day
            PeriodType.ONE_WEEK -> remoteActivityData?.week
            PeriodType.ONE_MONTH -> remoteActivityData?.month
        } ?: RemoteActivityForPeriod()

        // Realtime steps are added on top of the remote totals
        steps = run {
            (remoteActivity.steps + realtimeSteps).toString()
        }
        val formatter = numberFormatter
        distance = run {
            // Realtime steps are converted with a fixed factor; 1000 steps add 0.78 to the remote
            // distance.
            val distanceFromSteps = realtimeSteps * 0.00078
            formatter.format(2, (remoteActivity.distance + distanceFromSteps).toFloat())
        }
        totalEnergy = run {
            // 1000 realtime steps add 40 to the remote energy before formatting.
            val energyFromSteps = realtimeSteps * 0.04
            formatter.format(1, (remoteActivity.totalEnergy + energyFromSteps).toFloat())
        }
        walkEnergy = run {
            // Uses the same 0.04-per-step factor as the total.
            val walkEnergyFromSteps = realtimeSteps * 0.04
            formatter.format(1, (remoteActivity.walkEnergy + walkEnergyFromSteps).toFloat())
        }
        // Workout energy and count come from the remote totals only; realtime steps never change
        // them.
        workoutEnergy = formatter.format(1, remoteActivity.workoutsEnergy.toFloat())
        workoutsCompleted = remoteActivity.workouts.toString()
        // Read from remoteActivityData, falling back to 0 when it is null.
        streak = run {
            remoteActivityData?.workoutStreak ?: 0
        }
    }

}
