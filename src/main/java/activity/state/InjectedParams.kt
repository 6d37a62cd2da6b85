package activity.state

import O4.ComponentContext

/**
 * Supplies the context ActivityComponent delegates to, plus a calendar callback.
 */
data class InjectedParams(
    val componentContext: ComponentContext,
    val onCalendarClick: () -> Unit
)
