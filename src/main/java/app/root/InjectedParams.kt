/*
 * Pairs an optional deeplink with a component context in a single value.
 */
package app.root

import app.deeplink.Deeplink
import com.arkivanov.decompose.ComponentContext
data class InjectedParams(
    val deeplink: Deeplink?,
    val componentContext: ComponentContext,
)
