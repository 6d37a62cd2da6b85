package features.main.navigation

import com.arkivanov.decompose.ComponentContext
import app.callbacks.BackClickCallback
import app.callbacks.Callback2
import app.deeplink.DeepLink

/**
 * Bundles the navigator's constructor inputs; deeplink is null when no link was given.
 */
data class InjectedParams(
    val componentContext: ComponentContext,
    val deeplink: DeepLink?,
    val onPaywallClick: Callback2,
    val openWorkout: Callback2,
    val openUserDetails: Callback2,
    val openPersonalData: BackClickCallback,
    val openCalendar: BackClickCallback,
)
