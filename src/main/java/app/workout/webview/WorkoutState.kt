package app.workout.webview

/**
 * isFinishing turns true once publishing starts, before the finish request returns.
 */
data class WorkoutState(
  val url: String?,
  val hasError: Boolean,
  val isFinishing: Boolean
)
