/*
 * Partial profile update where every field defaults to null, so callers set only what changes;
 * weight and height reuse ValueMeasurement.
 */
package app.network.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.elrivel.health.android.features.user.data.network.requests.UpdateInfoRequest")
data class UpdateInfoRequest(
    val username: String? = null,
    val gender: String? = null,
    val age: Int? = null,
    val weight: ValueMeasurement? = null,
    val height: ValueMeasurement? = null
)
