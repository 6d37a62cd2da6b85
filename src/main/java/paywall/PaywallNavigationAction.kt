/*
 * Callback that calls goHome on the root component, used as the paywall's dismiss request.
 */
package paywall

import app.root.RootComponent

class PaywallNavigationAction(
    private val navigator: RootComponent
) : () -> Unit {
    override fun invoke() {
        navigator.goHome()
    }
}
