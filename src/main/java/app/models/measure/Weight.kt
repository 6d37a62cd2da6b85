/*
 * Serializable weight stored as whole and fractional integer parts with a unit; the fraction
 * defaults to zero.
 */
package app.models.measure

import app.units.WeightUnit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name, not the package, identifies this type in serialized data.
 */
@Serializable
@SerialName("com.elrivel.health.android.core.models.Weight")
data class Weight(
    val intPartValue: Int,
    val measurement: WeightUnit,
    val fractionalPartValue: Int = 0,
)
