package app.root

import app.logging.AppLogger
import com.arkivanov.decompose.router.stack.pushNew
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import user.network.responses.ProfileResponse

/**
 * Opens the paywall unless the profile or RevenueCat's entitlements show an active subscription;
 * entitlements RevenueCat can't tell (an error) show none.
 */
class CustomerInfoListener(
    private val profile: ProfileResponse,
    private val root: RootComponentImpl,
) : ReceiveCustomerInfoCallback {
    override fun onReceived(customerInfo: CustomerInfo) =
        openUnlessActive(customerInfo.entitlements.active.isNotEmpty())

    override fun onError(error: PurchasesError) {
        AppLogger.error("Customer info error: $error")
        openUnlessActive(false)
    }

    private fun openUnlessActive(entitled: Boolean) {
        if (profile.subscription?.isActive != true && !entitled) {
            root.navigator.stateSource.pushNew(PaywallConfig)
        }
    }
}
