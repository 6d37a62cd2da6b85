/*
 * Runs the main screen's tab stack. It starts on Friends when given a FriendsDeepLink and on
 * Workouts otherwise, and builds each tab's child component through Koin. Workouts, profile and
 * activity take their parameters from ChildComponentFactory, which reads this navigator's
 * callbacks, while Friends receives its deep link directly.
 */
package features.main.navigation

import com.arkivanov.decompose.ComponentContext
import app.deeplink.DeepLink
import app.deeplink.FriendsDeepLink
import friends.InjectedParams as FriendsParams
import navigation.child.StackNavigator
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class MainNavigatorImpl(
    componentContext: ComponentContext,
    deeplink: DeepLink?,
    activityTracker: ActivityTracker,
    val onPaywallClick: (Any?) -> Unit,
    val openWorkout: (Any?) -> Unit,
    val openUserDetails: (Any?) -> Unit,
    val openPersonalData: () -> Unit,
    val openCalendar: () -> Unit,

    ) : StackNavigator() {

    val childStack = componentContext.createChildComponent(
        boundaryPolicy = ConfigSerializers.serializer(),
        initialConfiguration =
            if (deeplink is FriendsDeepLink) Friends(deeplink)
            else Workouts,
        childFactory = ::child
    )

    /** Shows the tab of [config], keeping one stack entry per tab. */
    fun navigate(config: Config) =
        navigationState.navigate({ stack -> stack.filterNot { it::class == config::class } + config }, { _, _ -> })

    private fun child(config: Any, componentContext: ComponentContext): Any = when (config) {
        // Each index must match the branches of ChildComponentFactory.invoke: 0 is workouts, 1 is
        // profile and anything else is activity. Any config other than these three objects reaches
        // the last branch and is cast to Friends.
        Workouts -> Child.WorkoutsChild(get(parameters = ChildComponentFactory(componentContext, this, 0)))
        Profile -> Child.ProfileChild(get(parameters = ChildComponentFactory(componentContext, this, 1)))
        Activity -> Child.ActivityChild(get(parameters = ChildComponentFactory(componentContext, this, 2)))
        else -> Child.FriendsChild(get { parametersOf(FriendsParams(componentContext, openUserDetails, (config as Friends).deeplink)) })
    }
}
