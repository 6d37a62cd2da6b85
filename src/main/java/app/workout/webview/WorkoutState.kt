package app.workout.webview

/** The page to load, whether finishing failed, and whether the workout is being finished. */
data class WorkoutState(val url: String?, val hasError: Boolean, val isFinishing: Boolean)
