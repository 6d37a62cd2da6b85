/*
 * Bundles the component context with the callback that receives the email text.
 */
package app.auth

import com.arkivanov.decompose.ComponentContext

data class InjectedParams(
    val componentContext: ComponentContext,
    val onContinue: (email: String) -> Unit,
)
