/*
 * Bundles the component context with callbacks that open the paywall and personal data screens.
 */
package app.profile.dialog

import com.arkivanov.decompose.ComponentContext

data class InjectedParams(
    val componentContext: ComponentContext,
    val openPaywall: (String) -> Unit,
    val openPersonalData: () -> Unit
)
