package features.main.navigation

import activity.state.InjectedParams as ActivityStateParams
import app.core.ComponentContext
import app.health.ui.ActionHandler
import app.profile.InjectedParams as ProfileParams
import app.profile.dialog.InjectedParams as ProfileDialogParams
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ChildComponentFactory(
    private val componentContext: ComponentContext,
    private val parent: MainNavigatorImpl,
    private val index: Int,
) : () -> ParametersHolder {
    /**
     * The index picks the child's parameter bundle: 0 is activity state, 1 is profile, and any
     * other index is the profile dialog.
     */
    override fun invoke(): ParametersHolder = when (index) {
        0 -> parametersOf(
            ActivityStateParams(
                componentContext = componentContext,
                openWorkout = parent.openWorkout,
                openUserDetails = ActionHandler(14, parent),
                onPaywallClick = parent.onPaywallClick
            )
        )

        // Arguments are positional, so their order must match the ProfileParams constructor.
        1 -> parametersOf(
            ProfileParams(
                componentContext, parent.onPaywallClick, parent.openPersonalData
            )
        )

        else -> parametersOf(
            ProfileDialogParams(
                componentContext = componentContext,
                openCalendar = parent.openCalendar
            )
        )
    }
}
