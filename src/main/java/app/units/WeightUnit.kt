package app.units

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Unit of a weight value; the name is what the profile preferences store. */
@Serializable
@SerialName("com.elrivel.health.android.core.models.measurments.WeightMeasurement")
enum class WeightUnit { Kilogram, Pounds }
