/*
 * Bundles the component context with callbacks that open a workout, the profile or the paywall.
 */
package app.sync

import com.arkivanov.decompose.ComponentContext
import workout.WorkoutData

data class InjectedParams(
    val componentContext: ComponentContext,
    val openWorkout: (WorkoutData) -> Unit,
    val openProfile: () -> Unit,
    val openPaywall: (String) -> Unit,
)
