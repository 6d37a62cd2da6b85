/*
 * Captures a feedback state with its edit and send callbacks and renders them later. Kind 0 draws
 * CommentItem and any other kind draws ListItemContent, and both receive the same arguments.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.feedback.FeedbackState

class TextFieldLambda(
    private val state: FeedbackState,
    private val onValueChange: (String) -> Unit,
    private val onSend: () -> Unit,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The flags fixed at construction get their lowest bit set before going to either
        // composable, so both receive the same mask.
        val combined = updateChangedFlags(changedFlags or 1)
        when (kind) {
            0 -> CommentItem(
                state = state,
                onValueChange = onValueChange,
                onSend = onSend,
                modifier = modifier,
                composer = composer,
                changed = combined,
            )

            else -> ListItemContent(
                state = state,
                onValueChange = onValueChange,
                onSend = onSend,
                modifier = modifier,
                composer = composer,
                changed = combined,
            )
        }
    }
}
