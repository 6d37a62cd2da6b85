/*
 * Stores the arguments of one LabeledCheckbox or CodeInputField call and replays that call with a
 * given Composer, returning Unit. Each constructor fixes the mode and fills only the fields its
 * target needs, so state is set only for mode 1 and style only for mode 0. invoke reads only the
 * fields of its own mode, and p2 is never read.
 */
package app.ui.components2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import codeinput.CodeInputField
import codestate.CodeInputState
import widgets.LabeledCheckbox

/** Recomposes [LabeledCheckbox] in mode 0 and [CodeInputField] in mode 1. */
internal class TextFieldContent : (Any?, Any?) -> Any {
    private val mode: Int
    private val text: String
    private val enabled: Boolean
    private val onChange: Function1<*, *>
    private val modifier: Modifier
    private val changed: Int
    private val changed2: Int
    /**
     * Left unset in mode 0; reading it there would throw UninitializedPropertyAccessException.
     */
    private lateinit var state: CodeInputState
    /**
     * Left unset in mode 1, with the same consequence if read there.
     */
    private lateinit var style: TextStyle

    constructor(
        text: String,
        enabled: Boolean,
        state: CodeInputState,
        onCodeChange: (String) -> Unit,
        modifier: Modifier,
        changed: Int,
        changed2: Int
    ) {
        mode = 1
        this.text = text
        this.enabled = enabled
        onChange = onCodeChange
        this.modifier = modifier
        this.changed = changed
        this.changed2 = changed2
        this.state = state
    }

    constructor(
        text: String,
        enabled: Boolean,
        modifier: Modifier,
        style: TextStyle,
        onCheckedChange: (Boolean) -> Unit,
        changed: Int,
        changed2: Int
    ) {
        mode = 0
        this.text = text
        this.enabled = enabled
        onChange = onCheckedChange
        this.modifier = modifier
        this.changed = changed
        this.changed2 = changed2
        this.style = style
    }

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any {
        p1 as Composer
        return when (mode) {
            0 -> {
                // Bit 0 is set on the first flags word before updateChangedFlags, which Compose
                // reads as a forced recomposition. changed2 is passed through as stored.
                LabeledCheckbox(
                    text,
                    enabled,
                    modifier,
                    style,
                    onChange as (Boolean) -> Unit,
                    p1,
                    updateChangedFlags(changed or 1),
                    changed2
                )
                Unit
            }
            else -> {
                // Here the roles swap: changed is passed as a plain argument ahead of the
                // composer, and changed2 is the word that gets bit 0.
                CodeInputField(
                    text,
                    enabled,
                    state,
                    onChange as (String) -> Unit,
                    modifier,
                    changed,
                    p1,
                    updateChangedFlags(changed2 or 1)
                )
                Unit
            }
        }
    }
}
