package signup

import navigation.child.StackNavigator
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.essenty.backhandler.BackCallback

class SignUpNavigator(
    componentContext: ComponentContext,
    enableScreenEffect: Boolean,
    val onBack: () -> Unit,
    val onClose: () -> Unit,
    val onSignUp: () -> Unit,
) : StackNavigator<SignUpNavigator, Config, Child>(
) {
    /**
     * The first screen is ScreenEffect when enableScreenEffect is set, otherwise Form.
     */
    override val childStack = this.createChildComponent(
        componentContext = componentContext,
        serializer = Config.serializer(),
        startConfig = if (enableScreenEffect) Config.ScreenEffect else Config.Form,
        childFactory = ChildFactory(
            navigator = this
        ),
    )

    val stackConfig = SlotNavigation<DialogConfig>()

    /**
     * The child is the DialogConfig itself, since the factory returns the config unchanged.
     */
    val stateStack = componentContext.childSlot(
        source = stackConfig,
        serializer = DialogConfig.serializer(),
        childFactory = { config, _ -> config },
    )

    init {
        // System back calls onBack through this callback, which is enabled by default.
        componentContext.backHandler.register(BackCallback { onBack() })
    }

}
