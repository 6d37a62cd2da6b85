package activity.state

/** Health Connect on this device: unknown yet, needs an update, unavailable, granted, or
 * [RequestPermissions] for the permissions still missing. */
sealed interface HealthConnectStatus {
    data object Unknown : HealthConnectStatus

    data object Update : HealthConnectStatus

    data object Unavailable : HealthConnectStatus

    data object Granted : HealthConnectStatus
}
