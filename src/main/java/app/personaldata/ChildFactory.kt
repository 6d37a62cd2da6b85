package app.personaldata

import app.component.ComponentContext
import app.di.parametersOf
import app.gender.GenderPickerParams
import app.health.ui.HeightPickerParams
import app.picker.PickerParams
import app.weight.WeightPickerParams

/**
 * Builds injection parameters for one bottom-sheet picker. The id picks the picker, and child must
 * be that picker's config type.
 */
class ChildFactory(
    private val id: Int,
    private val childContext: ComponentContext,
    private val child: ChildConfig,
    private val mapper: PersonalDataComponent
) : () -> Any {

    /**
     * Every picker hides the bottom sheet on dismiss through the same mapper.
     */
    private fun age(age: AgePicker) = parametersOf(
        PickerParams(
            componentContext = childContext,
            titleResId = age.titleResId,
            initialValue = age.initialItem,
            output = ChildOutputHandler(from = mapper, to = 2),
            onDismiss = mapper::hideBottomSheet
        )
    )

    private fun gender(gender: GenderPicker) = parametersOf(
        GenderPickerParams(
            componentContext = childContext,
            titleResId = gender.titleResId,
            initialInput = gender.initialGender,
            output = ChildOutputHandler(from = mapper, to = 3),
            onDismiss = mapper::hideBottomSheet,
        )
    )

    private fun height(height: HeightPicker) = parametersOf(
        HeightPickerParams(
            componentContext = childContext,
            titleResId = height.titleResId,
            initialValue = height.initialHeight,
            output = ChildOutputHandler(from = mapper, to = 0),
            onDismiss = mapper::hideBottomSheet
        )
    )

    private fun weight(weight: WeightPicker) = parametersOf(
        WeightPickerParams(
            componentContext = childContext,
            titleResId = weight.titleResId,
            initialValue = weight.initialWeight,
            output = ChildOutputHandler(from = mapper, to = 1),
            onDismiss = mapper::hideBottomSheet
        )
    )

    override fun invoke(): Any {
        // Any id other than 0, 1 or 2 builds the weight picker. A child of the wrong type throws
        // ClassCastException.
        return when (id) {
            0 -> age(age = child as AgePicker)
            1 -> gender(gender = child as GenderPicker)
            2 -> height(height = child as HeightPicker)
            else -> weight(weight = child as WeightPicker)
        }
    }

}
