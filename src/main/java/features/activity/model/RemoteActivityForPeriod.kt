package features.activity.model

/** Activity totals of one period (day, week or month); see [RemoteActivityForPeriodSerializer]. */
data class RemoteActivityForPeriod(
    val steps: Int = 0,
    val distance: Double = 0.0,
    val workouts: Int = 0,
    val walkEnergy: Double = 0.0,
    val workoutsEnergy: Double = 0.0,
    val totalEnergy: Double = 0.0,
)
