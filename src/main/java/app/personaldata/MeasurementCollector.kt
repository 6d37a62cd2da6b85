/*
 * Copies a received profile into the onboarding state, turning its string-coded gender and units
 * into typed values. A null profile is ignored and leaves the state unchanged. The weight goes
 * through adjustWeight before the single state update, while the height is built straight from the
 * response's integer and fractional parts.
 */
package app.personaldata

import app.weight.adjustWeight
import kotlinx.coroutines.flow.update
import app.models.measure.Gender
import app.models.measure.Height
import app.models.measure.Weight
import user.network.responses.ProfileResponse
import app.units.HeightUnit
import app.units.WeightUnit

public class MeasurementCollector(
    private val target: OnboardingComponent,
) : suspend (ProfileResponse?) -> Unit {
    override suspend fun invoke(value: ProfileResponse?) {
        if (value != null) {
            val weightMeasurement = value.weight
            // Any unit other than exactly "Kilogram" is read as pounds.
            val weightUnit = if (weightMeasurement.measure == "Kilogram") WeightUnit.Kilogram else WeightUnit.Pounds
            // The weight is computed outside update because update may rerun its lambda when
            // writes compete; the mappings inside the lambda only read the response and can safely
            // repeat.
            val weight = adjustWeight(Weight(weightMeasurement.intValue, weightUnit, weightMeasurement.fractionalValue))
            target._state.update {
                // Matching is exact and case-sensitive, so "male" or any unlisted string becomes
                // Other.
                val gender = when (value.gender) {
                    "Male" -> Gender.Male
                    "Female" -> Gender.Female
                    else -> Gender.Other
                }
                val heightMeasurement = value.height
                // Any unit other than exactly "Feets" is read as centimeters.
                val heightUnit = if (heightMeasurement.measure == "Feets") HeightUnit.Feets else HeightUnit.Centimeters
                it.copy(
                    userName = value.username,
                    gender = gender,
                    age = value.age,
                    height = Height(heightMeasurement.intValue, heightUnit, heightMeasurement.fractionalValue),
                    weight = weight
                )
            }
        }
    }
}
