/*
 * Suspends until the profile repository emits its first user, then asks the shared Purchases
 * instance for customer info, handing that profile and the root to CustomerInfoListener.
 */
package app.root

import android.content.Context
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.flow.first
import user.network.responses.ProfileResponse

class CustomerInfoLoader(
    val root: RootComponentImpl,
    val context: Context
) {

    suspend fun load() {
        val apiClient = root.apiClient
        val value: ProfileResponse = apiClient.profileRepository.observeUser().first()

        Purchases.sharedInstance.getCustomerInfo(
            CustomerInfoListener(value, root)
        )
    }
}
