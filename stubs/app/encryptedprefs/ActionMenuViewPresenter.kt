// Stands for ActionMenuView's presenter field, which R8 renamed to S.
package app.encryptedprefs

import androidx.appcompat.widget.ActionMenuView
import menuview.ActionPresenter

val ActionMenuView.S: ActionPresenter?
    get() = ActionMenuView::class.java.getDeclaredField("mPresenter").apply { isAccessible = true }
        .get(this)?.let(::ActionPresenter)
