/*
 * A HealthConnectStatus that carries a set of permission strings.
 */
package activity.state

data class RequestPermissions(val permissions: Set<String>) : HealthConnectStatus
