package activity.calendar

import com.arkivanov.decompose.ComponentContext

/** Inputs of the activity calendar: its context and the way back. */
data class ComponentDependencies(
    val componentContext: ComponentContext,
    val back: () -> Unit,
)
