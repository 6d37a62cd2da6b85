/*
 * Constructor inputs for FriendsComponent, which delegates its ComponentContext to
 * componentContext and forwards deeplink.
 */
package friends

import com.arkivanov.decompose.ComponentContext
import app.deeplink.DeepLink

data class InjectedParams(
    val componentContext: ComponentContext,
    val onUserClick: (Any?) -> Unit,
    val deeplink: DeepLink?,
)
