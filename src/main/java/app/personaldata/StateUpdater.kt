/*
 * Plays two roles chosen by kind. Kinds 0 to 3 take a new age, gender, height or weight, start its
 * push on the application scope and return Unit. All other kinds take a ProfileResponse and return
 * a copy with one field replaced from the current component state. Each push kind cancels the
 * previous job for its field before launching, so only the newest value per field keeps running.
 */
package app.personaldata

import kotlinx.coroutines.launch
import app.models.measure.Gender
import app.models.measure.Height
import app.models.measure.Weight
import user.network.responses.ProfileResponse
import shared.AppScope as ApplicationScope

public class StateUpdater(
    private val target: OnboardingComponent,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val age = arg as Int
                target.pushAgeJob?.cancel()
                // The stored job is the one that the next age edit cancels.
                target.pushAgeJob = ApplicationScope.launch(block = AgeUpdateCoroutine(target, age))
                return Unit
            }
            1 -> {
                val gender = arg as Gender
                target.pushGenderJob?.cancel()
                target.pushGenderJob = ApplicationScope.launch { target.setGender(gender) }
                return Unit
            }
            2 -> {
                val height = arg as Height
                target.pushHeightJob?.cancel()
                target.pushHeightJob = ApplicationScope.launch { target.setHeight(height) }
                return Unit
            }
            3 -> {
                val weight = arg as Weight
                target.pushWeightJob?.cancel()
                target.pushWeightJob = ApplicationScope.launch { target.setWeight(weight) }
                return Unit
            }
            4 -> {
                val profile = arg as ProfileResponse
                // AgeUpdateCoroutine uses this kind for the cache, so it reads the age already
                // written optimistically.
                return profile.copy(age = target.mutableState.value.age)
            }
            5 -> {
                val profile = arg as ProfileResponse
                // The profile stores gender as the enum name, for example Gender.Male becomes
                // "Male", which MeasurementCollector maps back.
                return profile.copy(gender = target.mutableState.value.gender.name)
            }
            6 -> {
                val profile = arg as ProfileResponse
                return profile.copy(height = target.mutableState.value.height.toMeasurement())
            }
            else -> {
                // Every kind above 6, and any negative kind, ends here and needs a ProfileResponse
                // argument.
                val profile = arg as ProfileResponse
                return profile.copy(weight = target.mutableState.value.weight.toMeasurement())
            }
        }
    }
}
