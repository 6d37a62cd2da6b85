/*
 * Stores the arguments of InfoRow (kind 0), LabeledIcon (kind 1) or StackNavHost (any other kind)
 * so Compose can call that composable again. The fields are shared across kinds under Any? types.
 * invoke casts each field back for the chosen call, so the stored values must match the kind. The
 * second constructor fixes kind 1 for LabeledIcon. The first takes kind from the caller and
 * accepts any Function as content.
 */
package app.ui.components2

import app.navigation.NavStack
import app.ui.info.LabeledIcon
import app.ui.navigation.StackNavHost
import app.ui.rows.InfoRow
import app.ui.transitions.NavBarProp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

// Restart lambda shared by several composables; kind picks the one that is invoked again.
class LabeledIconLambda : (Composer, Int) -> Unit {

    private val kind: Int
    /**
     * String label for kinds 0 and 1; NavStack for StackNavHost.
     */
    private val labelOrStack: Any?
    private val modifier: Modifier
    /**
     * String value for kinds 0 and 1; optional NavBarProp for StackNavHost.
     */
    private val valueOrNavBar: Any?
    private val iconOrContent: Any?
    private val changedFlags: Int
    private val defaultFlags: Int

    constructor(
        labelOrStack: Any?,
        modifier: Modifier,
        valueOrNavBar: Any?,
        content: Function<*>?,
        changedFlags: Int,
        defaultFlags: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.labelOrStack = labelOrStack
        this.modifier = modifier
        this.valueOrNavBar = valueOrNavBar
        this.iconOrContent = content
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    constructor(
        label: String,
        value: String,
        imageVector: ImageVector,
        modifier: Modifier,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        this.kind = 1
        this.labelOrStack = label
        this.valueOrNavBar = value
        this.iconOrContent = imageVector
        this.modifier = modifier
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {

            0 -> {
                // Label, value and content may all be null here; a non-null content must be a ()
                // -> Unit.
                InfoRow(
                    labelOrStack as String?,
                    modifier,
                    valueOrNavBar as String?,
                    iconOrContent as (() -> Unit)?,
                    composer,
                    updateChangedFlags(changedFlags or 0x1),
                    defaultFlags
                )
            }

            1 -> {
                // All three casts are non-null, and the ImageVector is stored in the content slot.
                LabeledIcon(
                    labelOrStack as String,
                    valueOrNavBar as String,
                    iconOrContent as ImageVector,
                    modifier,
                    composer,
                    updateChangedFlags(changedFlags or 0x1),
                    defaultFlags
                )
            }

            else -> {
                // Both casts run before the call, so a wrong type fails here. The content must be
                // a ComposableLambda, not merely some Function.
                val stack = labelOrStack as NavStack
                val content = iconOrContent as ComposableLambda
                StackNavHost(
                    stack,
                    modifier,
                    valueOrNavBar as NavBarProp?,
                    content,
                    composer,
                    updateChangedFlags(changedFlags or 0x1),
                    defaultFlags
                )
            }
        }

    }
}
