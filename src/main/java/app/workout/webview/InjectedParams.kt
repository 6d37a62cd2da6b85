/*
 * Bundles what WorkoutComponent needs from its caller.
 */
package app.workout.webview

import results.WorkoutResult
import com.arkivanov.decompose.ComponentContext

data class InjectedParams(
  val componentContext: ComponentContext,
  val workoutId: Long,
  val workoutUrl: String?,
  val openResults: (WorkoutResult) -> Unit
)
