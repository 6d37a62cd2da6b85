/*
 * Turns a list item into composable content by casting its b field to a ContentSlot and sending
 * group, button or brick slots to their matching renderer, which receives the slot's children or
 * images.
 */
package app.ui.content

import O4.a_2
import androidx.compose.runtime.Composable
import app.group.GroupUtils
import app.keys.AppUiUtils
import app.util3.AppUtils
import restorepassword.ContentSlot
import restorepassword.ContentSlotBrick
import restorepassword.ContentSlotButton
import restorepassword.ContentSlotGroup

/**
 * If item.b holds anything other than a ContentSlot, the cast throws ClassCastException before any
 * rendering starts.
 */
object ContentSlotRenderer {

    // Renders the slot held by the item with the matching component.
    val content: @Composable (a_2) -> Unit = { item ->
        when (val slot = item.b as ContentSlot) {
            is ContentSlotGroup -> GroupUtils.GroupContent(slot.children, null)
            is ContentSlotButton -> AppUiUtils.ButtonContent(slot.children, 0, null)
            is ContentSlotBrick -> AppUtils.BrickContent(slot.images, null)
        }
    }
}
