package activity.state

import B.StateStore
import I9.childSlot
import Jd.DefinitionFactory
import O4.ComponentContext
import l9.SlotChildFactory
import app.sync.SlotConfig
import login.ChildConfig

class ComponentSlot(componentContext: ComponentContext, variant: Int) {
    val store = StateStore(27)
    /**
     * Picks the config serializer and child factory; 1 and 2 are explicit, every other value,
     * including ActivityComponent's 0, yields the DialogConfig slot.
     */
    val slot = when (variant) {
        1 -> {
            componentContext.childSlot(
                store = store,
                serializer = SlotConfig.serializer(),
                resolver = SlotChildFactory(1)
            )
        }
        2 -> {
            componentContext.childSlot(
                store = store,
                serializer = ChildConfig.serializer(),
                resolver = SlotChildFactory(6)
            )
        }
        else -> {
            componentContext.childSlot(
                store = store,
                serializer = DialogConfig.serializer(),
                resolver = DefinitionFactory(28)
            )
        }
    }
}
