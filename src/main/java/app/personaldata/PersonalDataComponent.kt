/*
 * Keeps at most one picker bottom sheet open at a time. pushBottomSheetConfig and dismissSheet
 * drive pickerNavigation, and childSlot turns the active config into a child through child. Each
 * child gets its dependency from Koin, with parameters built by ChildFactory.
 */
package app.personaldata

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import app.models.measure.Gender
import app.models.measure.Height
import app.models.measure.Weight
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersHolder

class PersonalDataComponent(
    componentContext: ComponentContext,
    val onAgeChanged: (Int) -> Unit,
    val onGenderChanged: (Gender) -> Unit,
    val onHeightChanged: (Height) -> Unit,
    val onWeightChanged: (Weight) -> Unit,
) : KoinComponent {

    /**
     * A slot holds at most one child, so activating a new config replaces any sheet already shown.
     */
    val pickerNavigation = SlotNavigation<BottomSheetConfig>()

    /**
     * This must stay below pickerNavigation, because property initializers run in order and
     * childSlot reads it here.
     */
    val state =
        componentContext.childSlot(
            source = pickerNavigation,
            serializer = BottomSheetConfig.serializer(),
            childFactory = { config, context -> child(config, context) }
        )

    fun dismissSheet() = pickerNavigation.dismiss()

    fun pushBottomSheetConfig(config: BottomSheetConfig) {
        pickerNavigation.activate(config)
    }

    private fun child(config: BottomSheetConfig, context: ComponentContext): BottomSheetChild {
        // The when has no else, so adding a BottomSheetConfig subtype means updating both whens.
        // The ids run 0 for AgePicker to 3 for WeightPicker.
        val id = when (config) { is AgePicker -> 0; is GenderPicker -> 1; is HeightPicker -> 2; is WeightPicker -> 3 }
        // The lambda runs only when Koin asks for parameters. If ChildFactory returns anything
        // that is not a ParametersHolder, the cast throws ClassCastException.
        val params = { ChildFactory(id, context, config, this)() as ParametersHolder }
        return when (config) {
            is AgePicker -> AgePickerChild(get(parameters = params))
            is GenderPicker -> GenderPickerChild(get(parameters = params))
            is HeightPicker -> HeightPickerChild(get(parameters = params))
            is WeightPicker -> WeightPickerChild(get(parameters = params))
        }
    }
}
