/*
 * Quantity split into separate integer and fractional Int parts plus a measure string, used by
 * UpdateInfoRequest for weight and height.
 */
package app.network.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.elrivel.health.android.features.user.data.network.requests.ValueMeasurement")
data class ValueMeasurement(
    val intValue: Int,
    val fractionalValue: Int,
    val measure: String
)
