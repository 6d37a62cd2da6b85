package activity.state

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import kotlinx.serialization.KSerializer
import app.sync.BottomSheetConfig as SlotConfig

class ComponentSlot(componentContext: ComponentContext, variant: Int) {
    val store = SlotNavigation<Any>()
    /**
     * Picks the config serializer: 1 is the Workouts sheet, every other value, including
     * ActivityComponent's 0, yields the DialogConfig slot. The config itself is the child.
     */
    val slot = when (variant) {
        1 -> {
            componentContext.childSlot(
                source = store,
                serializer = SlotConfig.serializer() as KSerializer<Any>,
                childFactory = { config, _ -> config }
            )
        }
        else -> {
            componentContext.childSlot(
                source = store,
                serializer = DialogConfig.serializer() as KSerializer<Any>,
                childFactory = { config, _ -> config }
            )
        }
    }
}
