package billing

import com.revenuecat.purchases.Purchases

/**
 * Holds the RevenueCat client that App.onCreate configures; App reads [purchases] right after, so
 * a missing configuration fails at start-up.
 */
class PurchasesManager {
    val purchases: Purchases = Purchases.sharedInstance
}
