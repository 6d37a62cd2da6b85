/*
 * Builds the Koin parameter holder for one bottom-sheet picker from a saved config. invoke casts
 * config to the subtype that type selects and copies its title and starting value into that
 * picker's params. It routes selection to a PickerItemRouter, whose own type code leads to the
 * matching RootComponent change handler, and routes back to hideBottomSheet.
 */
package app.userprofile

import app.gender.GenderParams
import app.health.ui.InjectedParams
import app.picker.PickerParams
import app.weight.WeightParams
import com.arkivanov.decompose.ComponentContext
import org.koin.core.parameter.parametersOf

// type: 0 age, 1 gender, 2 height, otherwise weight
internal class BottomSheetChildFactory(
    private val childContext: ComponentContext,
    private val config: BottomSheetConfig,
    private val navigator: RootComponent,
    private val type: Int,
) : () -> Any {

    /**
     * type and config must agree: for example, type 2 with a WeightPickerConfig fails the cast
     * with ClassCastException before any params are built.
     */
    override fun invoke(): Any = when (type) {
        // Age selection uses router type 3, which falls into the router's else branch and calls
        // onAgeChange.
        0 -> {
            val ageConfig = config as AgePickerConfig
            parametersOf(
                PickerParams(
                    componentContext = childContext,
                    titleResId = ageConfig.titleResId,
                    initialItem = ageConfig.initialItem,
                    onItemSelected = PickerItemRouter(navigator, type = 3),
                    onBackClick = navigator::hideBottomSheet,
                )
            )
        }

        // Router type 1 sends the picked Gender to onGenderChange.
        1 -> {
            val genderConfig = config as GenderPickerConfig
            parametersOf(
                GenderParams(
                    componentContext = childContext,
                    titleResId = genderConfig.titleResId,
                    initialItem = genderConfig.initialItem,
                    onItemSelected = PickerItemRouter(navigator, type = 1),
                    onBackClick = navigator::hideBottomSheet,
                )
            )
        }

        // Router type 0 sends the picked Height to onHeightChange.
        2 -> {
            val heightConfig = config as HeightPickerConfig
            parametersOf(
                InjectedParams(
                    componentContext = childContext,
                    titleResId = heightConfig.titleResId,
                    initialHeight = heightConfig.initialHeight,
                    onHeightSelected = PickerItemRouter(navigator, type = 0),
                    onBackClick = navigator::hideBottomSheet,
                )
            )
        }

        else -> {
            // Any type other than 0, 1 or 2 lands here and needs a WeightPickerConfig, and router
            // type 2 calls onWeightChange.
            val weightConfig = config as WeightPickerConfig
            parametersOf(
                WeightParams(
                    componentContext = childContext,
                    titleResId = weightConfig.titleResId,
                    initialWeight = weightConfig.initialWeight,
                    onWeightSelected = PickerItemRouter(navigator, type = 2),
                    onBackClick = navigator::hideBottomSheet,
                )
            )
        }
    }
}
