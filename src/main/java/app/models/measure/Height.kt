/*
 * Serializable height stored as whole and fractional integer parts with a unit; the fraction
 * defaults to zero.
 */
package app.models.measure

import app.units.HeightUnit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name, not the package, identifies this type in serialized data.
 */
@Serializable
@SerialName("com.elrivel.health.android.core.models.Height")
data class Height(
    val intPartValue: Int,
    val measurement: HeightUnit,
    val fractionalPartValue: Int = 0,
)
