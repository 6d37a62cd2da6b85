package app.personaldata

import app.models.measure.Height
import app.models.measure.Weight
import app.network.requests.ValueMeasurement

/** [Height] as the profile stores it, the unit by its name ("Centimeters", "Feets"). */
fun Height.toMeasurement() = ValueMeasurement(intPartValue, fractionalPartValue, measurement.name)

/** [Weight] as the profile stores it, the unit by its name ("Kilogram", "Pounds"). */
fun Weight.toMeasurement() = ValueMeasurement(intPartValue, fractionalPartValue, measurement.name)
