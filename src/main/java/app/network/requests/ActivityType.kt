/*
 * The constants are serialized as "Steps" and "Distance", under a fixed enum serial name that is
 * independent of the Kotlin names.
 */
package app.network.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Kind of an uploaded activity interval. */
@Serializable
@SerialName("com.elrivel.health.android.features.user.data.network.requests.ActivityTypeDto")
enum class ActivityType {
    @SerialName("Steps") STEPS,
    @SerialName("Distance") DISTANCE,
}
