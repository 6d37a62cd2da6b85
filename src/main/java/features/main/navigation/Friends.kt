/*
 * Config for the friends tab, carrying an optional deep link.
 */
package features.main.navigation

import app.deeplink.FriendsDeepLink
import kotlinx.serialization.Serializable

@Serializable(with = FriendsConfigSerializer::class)
data class Friends(val deeplink: FriendsDeepLink? = null) : Config
