package features.main.navigation

import com.arkivanov.decompose.ComponentContext

/** The Main screen: four tabs in [navigator], opened on the tab [InjectedParams.deeplink] names. */
class ScheduleComponent(
    activityTracker: ActivityTracker,
    params: InjectedParams,
) : ComponentContext by params.componentContext {
    val navigator = MainNavigatorImpl(
        params.componentContext, params.deeplink, activityTracker, params.onPaywallClick,
        params.openWorkout, params.openUserDetails, params.openPersonalData, params.openCalendar,
    )
}
