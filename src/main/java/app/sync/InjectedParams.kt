package app.sync

import app.ui.common.ComponentContext
import app.workouts.responses.WorkoutResponse

/**
 * Component context plus callbacks supplied from outside for opening a workout, profile or
 * paywall.
 */
internal data class InjectedParams(
    val componentContext: ComponentContext,
    val openWorkout: (WorkoutResponse) -> Unit,
    val openProfile: () -> Unit,
    val openPaywall: (String) -> Unit,
)
