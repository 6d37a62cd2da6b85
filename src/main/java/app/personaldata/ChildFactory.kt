/*
 * Turns one sheet config into the Koin parameters for the matching picker, chosen by id: 0 age, 1
 * gender, 2 height, anything else weight. Each parameter set carries the shared child context, the
 * config's title and initial value, a back action that dismisses the sheet on the
 * PersonalDataComponent, and a ChildOutputHandler that sends the picked value back to it. The
 * handler targets use their own numbering (0 height, 1 weight, 2 age, 3 gender), so the numbers
 * passed here differ from the ids.
 */
package app.personaldata

import app.gender.GenderParams as GenderPickerParams
import app.health.ui.InjectedParams as HeightPickerParams
import app.picker.PickerParams
import app.weight.WeightParams as WeightPickerParams
import com.arkivanov.decompose.ComponentContext
import org.koin.core.parameter.parametersOf

class ChildFactory(
    private val id: Int,
    private val childContext: ComponentContext,
    private val child: ChildConfig,
    private val mapper: PersonalDataComponent
) : () -> Any {

    private fun age(age: AgePicker) = parametersOf(
        PickerParams(
            componentContext = childContext,
            titleResId = age.titleResId,
            initialItem = age.initialItem,
            onItemSelected = ChildOutputHandler(from = mapper, to = 2),
            onBackClick = mapper::dismissSheet
        )
    )

    private fun gender(gender: GenderPicker) = parametersOf(
        GenderPickerParams(
            componentContext = childContext,
            titleResId = gender.titleResId,
            initialItem = gender.initialGender,
            onItemSelected = ChildOutputHandler(from = mapper, to = 3),
            onBackClick = mapper::dismissSheet,
        )
    )

    private fun height(height: HeightPicker) = parametersOf(
        HeightPickerParams(
            componentContext = childContext,
            titleResId = height.titleResId,
            initialHeight = height.initialHeight,
            onHeightSelected = ChildOutputHandler(from = mapper, to = 0),
            onBackClick = mapper::dismissSheet
        )
    )

    private fun weight(weight: WeightPicker) = parametersOf(
        WeightPickerParams(
            componentContext = childContext,
            titleResId = weight.titleResId,
            initialWeight = weight.initialWeight,
            onWeightSelected = ChildOutputHandler(from = mapper, to = 1),
            onBackClick = mapper::dismissSheet
        )
    )

    override fun invoke(): Any {
        return when (id) {
            // The id and the config type must agree; a mismatched config throws ClassCastException
            // at this cast.
            0 -> age(age = child as AgePicker)
            1 -> gender(gender = child as GenderPicker)
            2 -> height(height = child as HeightPicker)
            else -> weight(weight = child as WeightPicker)
        }
    }

}
