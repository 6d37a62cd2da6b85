package activity.state

/** Steps and distance (km) Health Connect recorded in the selected period. */
data class HealthConnectActivityData(val steps: Long, val distance: Float)
