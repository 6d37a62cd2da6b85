package activity.calendar

import com.arkivanov.decompose.ComponentContext

/**
 * Holds the context that ActivityCalendarComponent delegates ComponentContext to.
 */
internal class ComponentDependencies(
    val componentContext: ComponentContext,
    val feature: () -> Unit,
)
