/*
 * Holds the navigation of a DetailsComponent: a stack of step configs whose children come from
 * ChildFactory, and a slot of dialog configs, both saved through their serializers. Construction
 * creates both routers and registers a back callback.
 */
package signup

import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.essenty.backhandler.BackCallback

/**
 * The context parameter is a DetailsComponent so that ChildFactory can use it as owner.
 */
class SignUpNavigator(
    componentContext: DetailsComponent,
    enableScreenEffect: Boolean,
    val onBack: () -> Unit,
    val onClose: () -> Unit,
    val onSignUp: () -> Unit,
) {
    /** A sign-up step; [ConfigSerializers] saves it. */
    sealed interface Config

    val navigation = StackNavigation<Config>()

    /**
     * The first screen is PrivacyPolicy when enableScreenEffect is set, otherwise Email.
     */
    val childStack = componentContext.childStack(
        source = navigation,
        serializer = ConfigSerializers.serializer(),
        initialConfiguration = if (enableScreenEffect) PrivacyPolicy else Email,
        childFactory = ChildFactory(
            owner = componentContext
        ),
    )

    val stackConfig = SlotNavigation<DialogConfig>()

    /**
     * The slot child is the DialogConfig itself; no component is created for a dialog.
     */
    val stateStack = componentContext.childSlot(
        source = stackConfig,
        serializer = DialogConfigSerializers.serializer(),
        childFactory = { config, _ -> config },
    )

    init {
        // The callback is enabled when created, so back presses in this context call onBack.
        componentContext.backHandler.register(BackCallback { onBack() })
    }

    /** Changes the stack with the untyped transformer and completion of the step callbacks. */
    @Suppress("UNCHECKED_CAST")
    fun navigate(transformer: (Any?) -> Any?, onComplete: (Any?, Any?) -> Any?) =
        navigation.navigate({ transformer(it) as List<Config> }, { new, old -> onComplete(new, old) })
}
