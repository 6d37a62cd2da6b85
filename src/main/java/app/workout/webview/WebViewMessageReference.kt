/*
 * Handles each bridge message in its own coroutine, adding scope to the component scope's context.
 */
package app.workout.webview

import app.lifecycle.getComponentScope
import app.workout.model.MessageFromJS
import kotlinx.coroutines.launch

internal fun WorkoutComponent.onNewWebViewMessage(message: MessageFromJS) {
  getComponentScope().launch(scope) { handleEvent(message) }
}
