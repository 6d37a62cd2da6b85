/*
 * Pairs a Decompose ComponentContext with a callback run when closing is pressed.
 */
package app.component.params

import com.arkivanov.decompose.ComponentContext

data class InjectedParams(
    val componentContext: ComponentContext,
    val onClosePressed: () -> Unit,
)
