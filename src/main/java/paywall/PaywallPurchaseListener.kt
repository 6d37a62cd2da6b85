/*
 * Handles RevenueCat paywall events: a completed purchase or restore calls goHome on the root
 * component, while purchase and restore errors are logged as critical with the RevenueCat app user
 * id attached.
 */
package paywall

import app.root.RootComponent
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.ui.revenuecatui.PaywallListener
import app.logging.AppLogger

class PaywallPurchaseListener(
    private val navigator: RootComponent
) : PaywallListener {
    override fun onPurchaseCompleted(customerInfo: CustomerInfo, storeTransaction: StoreTransaction) {
        navigator.goHome()
    }

    override fun onRestoreCompleted(customerInfo: CustomerInfo) {
        navigator.goHome()
    }

    override fun onPurchaseError(error: PurchasesError) {
        // The exception is created but not thrown, so it only carries the app user id and error
        // text into the log.
        AppLogger.critical("Purchase error: $error", IllegalStateException("App user id: " + Purchases.sharedInstance.appUserID + "\n" + error))
    }

    override fun onRestoreError(error: PurchasesError) {
        AppLogger.critical("Restore error: $error", IllegalStateException("App user id: " + Purchases.sharedInstance.appUserID + "\n" + error))
    }
}
