/*
 * Request body for one activity over a time span; both timestamps are sent as unparsed strings.
 */
package app.network.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.elrivel.health.android.features.user.data.network.requests.ActivityRequest")
data class ActivityRequest(
    val startTimestamp: String,
    val endTimestamp: String,
    val type: ActivityType,
    val value: Double
)
