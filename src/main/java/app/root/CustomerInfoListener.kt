package app.root

import app.logging.AppLogger
import com.arkivanov.decompose.router.stack.pushNew
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import user.network.responses.ProfileResponse

/** Opens the paywall unless the profile or RevenueCat's entitlements show an active subscription. */
class CustomerInfoListener(
    private val profile: ProfileResponse,
    private val root: RootComponentImpl,
) : ReceiveCustomerInfoCallback {
    override fun onReceived(customerInfo: CustomerInfo) {
        if (profile.subscription?.isActive != true && customerInfo.entitlements.active.isEmpty()) {
            root.navigator.stateSource.pushNew(PaywallConfig)
        }
    }

    override fun onError(error: PurchasesError) = AppLogger.error("Customer info error: $error")
}
