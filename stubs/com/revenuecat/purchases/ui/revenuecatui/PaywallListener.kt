// Stands for RevenueCat's paywall UI (purchases-ui) PaywallListener, which has no version that runs
// on Compose 1.6: the callbacks of a purchase or restore made from the paywall.
package com.revenuecat.purchases.ui.revenuecatui

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction

interface PaywallListener {
    fun onPurchaseCompleted(customerInfo: CustomerInfo, storeTransaction: StoreTransaction) {}
    fun onRestoreCompleted(customerInfo: CustomerInfo) {}
    fun onPurchaseError(error: PurchasesError) {}
    fun onRestoreError(error: PurchasesError) {}
}
