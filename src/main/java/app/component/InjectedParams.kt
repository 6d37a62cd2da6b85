/*
 * Groups the component context, target email and a callback receiving a string.
 */
package app.component

import com.arkivanov.decompose.ComponentContext

internal data class InjectedParams(
    val componentContext: ComponentContext,
    val email: String,
    val onNext: (String) -> Unit,
)
