package app.personaldata

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import org.koin.core.component.KoinComponent

class PersonalDataComponent(
    componentContext: ComponentContext,
    val onGenderChanged: (Any?) -> Any?,
    val onWeightChanged: (Any?) -> Any?,
    val onHeightChanged: (Any?) -> Any?,
    val onAgeChanged: (Any?) -> Any?,
) : KoinComponent {

    /**
     * A slot holds at most one child, so activating a new config replaces any sheet already shown.
     */
    val pickerNavigation = SlotNavigation<BottomSheetConfig>()

    val state =
        componentContext.childSlot(
            source = pickerNavigation,
            serializer = BottomSheetConfig.serializer(),
            childFactory = { config, _ -> BottomSheetChild(config, this) }
        )

    fun dismissSheet() = pickerNavigation.dismiss()

    fun pushBottomSheetConfig(config: BottomSheetConfig) {
        pickerNavigation.activate(config)
    }
}
