/*
 * Shows the RevenueCat paywall with a dismiss button, sending dismiss, purchase and restore
 * outcomes to the root component.
 */
package paywall

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.root.RootComponent
import com.revenuecat.purchases.ui.revenuecatui.Paywall
import com.revenuecat.purchases.ui.revenuecatui.PaywallOptions

@Composable
internal fun PaywallContent(rootNavigator: RootComponent) {
    // The dismiss action is remembered per navigator across recompositions, while the listener is
    // created anew on each one.
    Paywall(
        PaywallOptions.Builder(dismissRequest = remember(rootNavigator) { PaywallNavigationAction(rootNavigator) })
            .setShouldDisplayDismissButton(true)
            .setListener(PaywallPurchaseListener(rootNavigator))
            .build()
    )
}
