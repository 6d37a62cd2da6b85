/*
 * Bundles the user being shown, the Decompose context the component delegates to, and a back
 * callback.
 */
package app.userdetails

import app.model.UserDetails
import com.arkivanov.decompose.ComponentContext

data class InjectedParams(
    val userDetails: UserDetails,
    val componentContext: ComponentContext,
    val onBackClick: () -> Unit
)
