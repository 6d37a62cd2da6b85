/*
 * Sends the rating and message from the current feedback state to the feedback API on the IO
 * dispatcher. On success it sets the screen state to DismissAction; on failure it sets an Error
 * holding the extracted HTTP message, or the generic error string when none is found.
 */
package app.feedback

import app.util.extractHttpError
import com.elrivel.health.android.R
import app.workouts.network.SendFeedbackCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ErrorReportAction(private val component: FeedbackComponent) {
    suspend fun run() {
        runCatching {
            // This is read once before the call, so edits made while the request runs are not
            // sent.
            val info = component.state.value.feedback

            withContext(Dispatchers.IO) {
                SendFeedbackCall(
                    component.feedbackApi,
                    info.stars,
                    info.message
                ).invoke()
            }

        }.onSuccess {
            component.updateFeedback(state = DismissAction)
        }.onFailure { error ->
            component.updateFeedback(
                state = Error(
                    message = extractHttpError(error)
                        ?: component.context.getString(R.string.error_state_text)
                )
            )

        }
    }
}
