/*
 * Stores the arguments of one SheetDialog or TitledDialog call in shared fields and replays that
 * call when invoked. The kind set by each public constructor picks which of the two runs, and
 * invoke casts the untyped fields back to their types.
 */
package app.ui.dialogs

import Q.Composer
import Q.s_2
import app.ui.DispatchPolicy
import app.ui.components.SheetDialog
import app.ui.titled.TitledDialog
import c0.l_2

class DialogContentLambda private constructor(
    private val kind: Int,
    private val count: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val flag: Boolean,
    private val modifier: l_2,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * In the sheet form, count holds the changed flags and changedFlags holds the default flags.
     * Only count gets bit 0 or-ed in and goes through s_2.V.
     */
    constructor(
        onDismissRequest: () -> Unit,
        modifier: l_2,
        fullscreen: Boolean,
        content: Y.b_2,
        changed: Int,
        default: Int
    ) : this(0, changed, onDismissRequest, content, fullscreen, modifier, default)

    /**
     * In the titled form, count holds the id and changedFlags holds the changed flags, which get
     * bit 0 before s_2.V.
     */
    constructor(
        id: Int,
        text: String,
        state: DispatchPolicy,
        useDefaultWidth: Boolean,
        modifier: l_2,
        changed: Int
    ) : this(1, id, text, state, useDefaultWidth, modifier, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> SheetDialog(
                firstArg as () -> Unit,
                modifier,
                flag,
                secondArg as Y.b_2,
                composer,
                s_2.V(count or 1),
                changedFlags
            )
            else -> TitledDialog(
                count,
                firstArg as String,
                secondArg as DispatchPolicy,
                flag,
                modifier,
                composer,
                s_2.V(changedFlags or 1)
            )
        }
    }
}
