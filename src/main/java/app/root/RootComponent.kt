package app.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value

class RootComponent(
    componentContext: ComponentContext,
    isLoggedIn: Boolean,
    isSubscriptionActive: Boolean,
    homeDeeplink: DeepLinkTarget?,
    val onChildClick: ComponentActions,
    val onRequestLogout: ActionHandler,
) : BaseNavigator() {
    val childStack: Value<ChildStack<RootConfig, RootChild>>
    val slotConfig: StateStore
    val childSlot: Value<ChildSlot<SlotConfig, Any>>

    init {
        val serializer = RootConfig.serializer()
        // A logged-in user starts on Home, with Subscription above it while no subscription is
        // active. Everyone else starts on Splash alone.
        val initialConfigurations = buildList<RootConfig> {
            if (isLoggedIn) {
                add(Home(homeDeeplink))
                if (!isSubscriptionActive) {
                    add(Subscription)
                }
            } else {
                add(Splash)
            }
        }

        // Decompose uses initialStack only when no saved stack can be restored.
        childStack = componentContext.childStack(
            source = stateSource,
            serializer = serializer,
            initialStack = { initialConfigurations },
            childFactory = ::child,
        )
        slotConfig = StateStore(27)
        childSlot = componentContext.childSlot(
            source = slotConfig,
            serializer = SlotConfig.serializer(),
            childFactory = Rendering(7),
        )
    }

    fun goHome() {
        // The logout request callback runs before the stack changes.
        onRequestLogout.invoke()
        val stackTrimmer = GoHomeTransformer
        val initiator = StackDiffAction(2)
        stateSource.navigate(transformer = stackTrimmer, onComplete = initiator)
    }
}
