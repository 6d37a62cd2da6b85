/*
 * Sets the state's page URL to the workout URL plus a suppressFinish=true query parameter.
 */
package app.workout.webview

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun WorkoutComponent.finishSuppressingUrlUpdate() {
  // A URL passed in params is used as is; when it is null, the workout is started on the IO
  // dispatcher and its URL is taken.
  val url = params.workoutUrl ?: withContext(Dispatchers.IO) { repository.startWorkout(params.workoutId) }.url
  val suppressedUrl = Uri.parse(url)
      .buildUpon()
      .appendQueryParameter("suppressFinish", "true")
      .build()
      .toString()
  state.update { it.copy(url = suppressedUrl) }
}
