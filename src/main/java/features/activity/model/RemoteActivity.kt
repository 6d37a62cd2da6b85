/*
 * Wire model with activity totals for day, week and month plus a workout streak; each period goes
 * through the custom serializer, so zero-valued period fields can be left out of encoded output.
 */
package features.activity.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.elrivel.health.android.features.activity.domain.model.RemoteActivity")
data class RemoteActivity(
    @Serializable(with = RemoteActivityForPeriodSerializer::class)
    val day: RemoteActivityForPeriod = RemoteActivityForPeriod(),
    @Serializable(with = RemoteActivityForPeriodSerializer::class)
    val week: RemoteActivityForPeriod = RemoteActivityForPeriod(),
    @Serializable(with = RemoteActivityForPeriodSerializer::class)
    val month: RemoteActivityForPeriod = RemoteActivityForPeriod(),
    val workoutStreak: Int = 0,
)
