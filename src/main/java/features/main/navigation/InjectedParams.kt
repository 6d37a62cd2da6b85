/*
 * Bundles the context, optional starting deep link and outward callbacks, the same values
 * MainNavigatorImpl takes except activityTracker.
 */
package features.main.navigation

import com.arkivanov.decompose.ComponentContext
import app.deeplink.DeepLink

data class InjectedParams(
    val componentContext: ComponentContext,
    val deeplink: DeepLink?,
    val onPaywallClick: (Any?) -> Unit,
    val openWorkout: (Any?) -> Unit,
    val openUserDetails: (Any?) -> Unit,
    val openPersonalData: () -> Unit,
    val openCalendar: () -> Unit,
)
