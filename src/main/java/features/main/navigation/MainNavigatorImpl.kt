package features.main.navigation

import app.callbacks.BackClickCallback
import app.callbacks.Callback2
import app.core.ComponentContext
import app.deeplink.DeepLink
import app.deeplink.FriendsDeepLink
import navigation.child.StackNavigator

class MainNavigatorImpl(
    componentContext: ComponentContext,
    deeplink: DeepLink?,
    activityTracker: ActivityTracker,
    val onPaywallClick: Callback2,
    val openWorkout: Callback2,
    val openUserDetails: Callback2,
    val openPersonalData: BackClickCallback,
    val openCalendar: BackClickCallback,

    ) : StackNavigator<Config, Child>() {

    /**
     * Only a friends link opens on Friends, carrying that link. Any other link, or none, starts on
     * Workouts. The serializer must cover every config that can be pushed.
     */
    override val childStack = createChildComponent(
        componentContext = componentContext,
        serializer = ConfigSerializers.serializer(),
        initialConfiguration =
            if (deeplink is FriendsDeepLink) Friends(deeplink)
            else Workouts,
        childFactory = ::child
    )

}
