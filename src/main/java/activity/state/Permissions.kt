/*
 * Permission state: the activity-recognition flag defaults to null and the Health Connect status
 * to Unknown.
 */
package activity.state

data class Permissions(
    val isActivityRecognitionPermissionGranted: Boolean? = null,
    val healthConnectStatus: HealthConnectStatus = HealthConnectStatus.Unknown
)
