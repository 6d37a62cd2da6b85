/*
 * Forwards the stored callbacks and content to one of two dialog functions: variant 0 picks y_2.e
 * and any other value picks ConfirmDialog. Both receive the stored changed flags with the lowest
 * bit set.
 */
package ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.util.ConfirmDialog
import com.google.android.gms.internal.play_billing.y_2

/** Recomposes one of two confirm dialogs; [variant] selects which one. */
class DialogContentLambda(
    private val onDismissRequest: () -> Unit,
    private val onConfirmClick: () -> Unit,
    private val content: DialogContent,
    private val changed: Int,
    private val variant: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming p2 flags are ignored, and the changed value captured at construction is used
     * instead.
     */
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        when (variant) {
            0 -> y_2.e(onDismissRequest, onConfirmClick, content, composer, updateChangedFlags((this).changed or 1))
            else -> ConfirmDialog(onDismissRequest, onConfirmClick, content, composer, updateChangedFlags((this).changed or 1))
        }
    }
}
