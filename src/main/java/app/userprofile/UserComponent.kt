/*
 * Holds the profile form as a state flow, seeded from the user name and the locale's measurement
 * system. Picker choices come back through the callbacks given to RootComponent, which copy each
 * value into the state, while the UI reads state and childStack. onContinueClick starts
 * saveUserData, which reads the fields kept internal here.
 */
package app.userprofile

import android.icu.util.LocaleData
import android.icu.util.ULocale
import com.arkivanov.decompose.ComponentContext
import app.error.ErrorReporter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.lifecycle.getComponentScope
import app.models.measure.Gender
import app.models.measure.Height
import app.models.measure.Weight
import app.session.flows.MeasurementSystem
import app.session2.RequestRouter
import app.units.HeightUnit
import app.units.WeightUnit
import java.util.Locale

class UserComponent(
    internal val errorHandler: ErrorReporter,
    internal val repository: RequestRouter,
    internal val params: InjectedParams,
) : ComponentContext by params.componentContext {
    /**
     * The first letter of the name is title-cased with the default locale, so alice becomes Alice.
     */
    internal val _state = MutableStateFlow(
        UserDataState(
            userName = params.userName.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() },
            isLoading = false,
            age = 35,
            gender = Gender.Male,
            // Default height and weight follow the locale's measurement system
            height = when (
                if (LocaleData.getMeasurementSystem(ULocale.forLocale(Locale.getDefault())) == LocaleData.MeasurementSystem.SI) {
                    // Only SI locales get metric defaults; the US and UK systems both fall to
                    // imperial.
                    MeasurementSystem.METRIC
                } else {
                    MeasurementSystem.IMPERIAL
                }
            ) {
                MeasurementSystem.IMPERIAL -> Height(5, HeightUnit.Feets, 10)

                MeasurementSystem.METRIC -> Height(178, HeightUnit.Centimeters, 0)
            },
            weight = when (
                if (LocaleData.getMeasurementSystem(ULocale.forLocale(Locale.getDefault())) == LocaleData.MeasurementSystem.SI) {
                    MeasurementSystem.METRIC
                } else {
                    MeasurementSystem.IMPERIAL
                }
            ) {
                MeasurementSystem.IMPERIAL -> Weight(165, WeightUnit.Pounds, 3)

                MeasurementSystem.METRIC -> Weight(75, WeightUnit.Kilogram, 0)
            },
        )
    )
    /**
     * Passing this gives the slot this component's context, so the sheets share its lifecycle and
     * saved state.
     */
    val rootComponent = RootComponent(
        componentContext = this,
        onAgeChange = { age ->
            _state.update { it.copy(age = age) }
        },
        onGenderChange = { gender ->
            _state.update { it.copy(gender = gender) }
        },
        onHeightChange = { height ->
            _state.update { it.copy(height = height) }
        },
        onWeightChange = { weight ->
            _state.update { it.copy(weight = weight) }
        },
    )
    /**
     * Re-exported so the UI can render the sheet without reaching into rootComponent.
     */
    val childStack = rootComponent.childStack
    val state = _state.asStateFlow()

    /** Saves the data and goes on; ignored while a save runs. */
    fun onContinueClick() {
        if (!_state.value.isLoading) getComponentScope().launch { saveUserData() }
    }
}
