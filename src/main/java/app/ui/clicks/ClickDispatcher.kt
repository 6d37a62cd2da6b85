/*
 * Kind 0 forwards the click to the handler listener, then dispatches event 1 on the owner as a
 * ClickHost; any other kind passes the owner picker's selected value, as a Long, to the item's
 * onSelect, and skips it when nothing is selected.
 */
package app.ui.clicks

import android.view.View
import picker.PickerItem
import picker.PickerOwner

class ClickDispatcher(
    private val owner: Any,
    private val kind: Int,
    private val handler: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val host: ClickHost = owner as ClickHostView
                (handler as View.OnClickListener).onClick(view)
                host.dispatchEvent(1)
            }
            else -> {
                val picker = owner as PickerOwner
                val item = handler as PickerItem
                picker.selectedValue?.let { selected ->
                    item.onSelect(selected.toLong())
                }
            }
        }
    }
}
