/*
 * Owns a one-child bottom-sheet slot: navigateTo shows a config, hideBottomSheet dismisses it, and
 * ChildComponentFactory builds the child. The four change callbacks are only stored here for other
 * code to call.
 */
package app.userprofile

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import app.models.measure.Gender
import app.models.measure.Height
import app.models.measure.Weight
import org.koin.core.component.KoinComponent

class RootComponent(
    componentContext: ComponentContext,
    val onAgeChange: (age: Int) -> Unit,
    val onGenderChange: (gender: Gender) -> Unit,
    val onHeightChange: (height: Height) -> Unit,
    val onWeightChange: (weight: Weight) -> Unit,
) : KoinComponent {
    val navigation = SlotNavigation<BottomSheetConfig>()
    /**
     * Must be declared after navigation, which it reads as its source; configs are serialized so
     * the shown sheet can be restored.
     */
    val childStack = componentContext.childSlot(
        source = navigation,
        serializer = BottomSheetConfigSerializers.serializer(),
        childFactory = ChildComponentFactory(this),
    )

    // Closes the currently shown bottom sheet
    fun hideBottomSheet() {
        navigation.dismiss()
    }

    fun navigateTo(config: BottomSheetConfig) {
        navigation.activate(config)
    }
}
