/*
 * Builds the Koin parameter bundle for one child of MainNavigatorImpl, chosen by a tab index, and
 * wires that child's callbacks to the navigator's own lambdas. The navigator passes an instance as
 * the parameters argument of get, and Koin calls invoke when it needs the parameters.
 */
package features.main.navigation

import app.sync.InjectedParams as WorkoutsParams
import com.arkivanov.decompose.ComponentContext
import app.profile.dialog.InjectedParams as ProfileParams
import activity.state.InjectedParams as ActivityParams
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ChildComponentFactory(
    private val componentContext: ComponentContext,
    private val parent: MainNavigatorImpl,
    private val index: Int,
) : () -> ParametersHolder {
    /**
     * The index picks the child's parameter bundle: 0 is workouts, 1 is profile, and any other
     * index is activity.
     */
    override fun invoke(): ParametersHolder = when (index) {
        // openProfile goes through the navigator, so opening the profile moves its single stack
        // entry to the top instead of pushing a second one.
        0 -> parametersOf(
            WorkoutsParams(
                componentContext = componentContext,
                openWorkout = parent.openWorkout,
                openProfile = { parent.navigate(Profile) },
                openPaywall = parent.onPaywallClick
            )
        )

        1 -> parametersOf(
            ProfileParams(
                componentContext, parent.onPaywallClick, parent.openPersonalData
            )
        )

        else -> parametersOf(
            ActivityParams(
                componentContext = componentContext,
                onCalendarClick = parent.openCalendar
            )
        )
    }
}
