/*
 * Lazy list item body that takes an item scope, an index, a composer and changed flags. It renders
 * the user at that index from items as a ListItemRow, then a faded vertical spacer. The row's
 * click action is an ItemAction over the component and the item, rebuilt only when either check
 * reports a change.
 */
package app.workout

import app.actions.ItemAction
import app.ui.compose3.ComposeScreensKt
import app.userlist.UserListItems
import app.util.AppUtils
import friends.FriendsComponent

class LazyItemLambda(
    private val items: List<UserItemData>,
    private val component: FriendsComponent,
) : (Any?, Any?, Any?, Any?) -> Any? {
    
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val lazyItem = p1 as androidx.compose.foundation.lazy.a_2
        val intValue = (p2 as Number).toInt()
        val composer = p3 as Q.m_2
        val changed = (p4 as Number).toInt()
        // dirty gains 4 or 2 for the scope and 32 or 16 for the index. With changed 0x80 and
        // nothing changed it becomes 0x92, which masked by 0x2db gives 146, so the item is skipped
        // if B() is true.
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = (if ((composer as Q.r_2).g(lazyItem)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if ((composer as Q.r_2).e(intValue)) 32 else 16)
        }
        // Skips the item when none of its inputs changed.
        if ((dirty and 0x2db) == 146 && (composer as Q.r_2).B()) {
            (composer as Q.r_2).P()
        } else {
            // An index outside items throws IndexOutOfBoundsException.
            val item = items.get(intValue)
            val composerImpl = composer as Q.r_2
            composerImpl.V(973593599)
            composerImpl.V(-1076969681)
            val changedAny = composerImpl.i(component) or composerImpl.g(item)
            var action = composerImpl.K()
            if (changedAny || action === Q.l_2.a) {
                action = ItemAction(component, 2, item)
                composerImpl.h0(action)
            }
            val onClick = action as () -> Unit
            composerImpl.t(false)
            UserListItems.ListItemRow(item, onClick, null, composerImpl, 0)
            ComposeScreensKt.VerticalSpacer(
                AppUtils.applyAlpha(androidx.compose.foundation.layout.a_2.l(c0.i_2.z, 24f, 0.0F, 2), 0.3F),
                0.0F,
                composerImpl,
                6,
                2,
            )
            composerImpl.t(false)
        }
        return Unit
    }
}
