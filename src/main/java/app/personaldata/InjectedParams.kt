/*
 * Holds the component context plus the name-change and back callbacks handed to a component.
 */
package app.personaldata

import com.arkivanov.decompose.ComponentContext

public data class InjectedParams(
    val componentContext: ComponentContext,
    val openNameChange: () -> Unit,
    val onBackClick: () -> Unit,
)
