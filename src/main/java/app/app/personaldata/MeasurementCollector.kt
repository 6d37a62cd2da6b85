package app.personaldata

import conversions.adjustWeight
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
    /**
     * A null profile leaves state unchanged.
     */
    override suspend fun invoke(value: ProfileResponse?) {
        if (value != null) {
            val weightMeasurement = value.weight
            // Any unit other than exactly "kg" is read as pounds.
            val weightUnit = if (weightMeasurement.measure == "kg") WeightUnit.Kilogram else WeightUnit.Pounds
            // The weight is built outside update, because update may rerun its lambda when another
            // writer changes state at the same time.
            val weight = Weight(weightMeasurement.value, weightUnit, weightMeasurement.fraction).adjustWeight()
            target.mutableState.update {
                // Anything other than exactly "Male" or "Female", including other casing, maps to
                // Other.
                val gender = when (value.gender) {
                    "Male" -> Gender.Male
                    "Female" -> Gender.Female
                    else -> Gender.Other
                }
                val heightMeasurement = value.height
                // Any unit other than exactly "ft" is read as centimeters.
                val heightUnit = if (heightMeasurement.measure == "ft") HeightUnit.Feets else HeightUnit.Centimeters
                it.copy(
                    userName = value.userName,
                    gender = gender,
                    age = value.age,
                    height = Height(heightMeasurement.value, heightUnit, heightMeasurement.fraction),
                    weight = weight
                )
            }
        }
    }
}
