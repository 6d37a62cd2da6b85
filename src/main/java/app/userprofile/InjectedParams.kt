/*
 * Bundles the Decompose context, user name and completion callback for UserComponent.
 */
package app.userprofile

import com.arkivanov.decompose.ComponentContext

data class InjectedParams(
    val componentContext: ComponentContext,
    val userName: String,
    val onComplete: () -> Unit,
)
