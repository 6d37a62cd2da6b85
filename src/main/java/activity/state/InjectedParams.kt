/*
 * Pairs the Decompose context ActivityComponent delegates to with a calendar-click callback.
 */
package activity.state

import com.arkivanov.decompose.ComponentContext
data class InjectedParams(
    val componentContext: ComponentContext,
    val onCalendarClick: () -> Unit
)
