/*
 * Holds the arguments of CalendarIconButton or NavItem so Compose can call the same one again on
 * recomposition. The two constructors take the same types in different orders. Label before
 * enabled selects NavItem (kind 1), and enabled before the string selects CalendarIconButton (kind
 * 0). Both store the string as contentDescription, and invoke passes the fields to whichever
 * composable kind selects.
 */
package app.ui.components2

import app.ui.calendar.CalendarIconButton
import app.ui.nav.NavItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

// Restart lambda for the calendar icon button (kind 0) and the navigation item.
class IconButtonLambda : (Composer, Int) -> Unit {
    private var kind: Int
    private var imageVector: ImageVector
    private var contentDescription: String
    private var enabled: Boolean
    private var onClick: () -> Unit
    private var modifier: Modifier
    private var changedFlags: Int

    /**
     * Overloads are told apart only by parameter order, so swapping enabled and the String in a
     * call silently picks the other composable.
     */
    constructor(
        imageVector: ImageVector,
        label: String,
        enabled: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
        changedFlags: Int
    ) {
        this.kind = 1
        this.imageVector = imageVector
        this.contentDescription = label
        this.enabled = enabled
        this.onClick = onClick
        this.modifier = modifier
        this.changedFlags = changedFlags
    }

    constructor(
        imageVector: ImageVector,
        enabled: Boolean,
        contentDescription: String,
        onClick: () -> Unit,
        modifier: Modifier,
        changedFlags: Int
    ) {
        this.kind = 0
        this.imageVector = imageVector
        this.enabled = enabled
        this.contentDescription = contentDescription
        this.onClick = onClick
        this.modifier = modifier
        this.changedFlags = changedFlags

    }

    override fun invoke(composer: Composer, flags: Int) {
        // Computed once from the captured changedFlags with bit 0 set, then shared by both
        // branches; the flags argument is not read.
        val i = updateChangedFlags(changedFlags or 0x1)
        when (kind) {

            0 -> CalendarIconButton(
                i, composer, modifier,
                onClick, contentDescription, imageVector,
                enabled
            )

            else -> NavItem(
                i, composer, modifier,
                onClick, contentDescription, imageVector,
                enabled
            )

        }
    }
}
