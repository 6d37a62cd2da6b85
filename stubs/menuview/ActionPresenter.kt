// Stands for appcompat's ActionMenuPresenter (package-private there, so reached by reflection).
package menuview

import androidx.appcompat.view.menu.MenuPopupHelper
import menu.PopupHelper

class ActionPresenter(private val presenter: Any) {
    val overflowPopup: PopupHelper?
        get() = (presenter.javaClass.getDeclaredField("mOverflowPopup").apply { isAccessible = true }
            .get(presenter) as MenuPopupHelper?)?.let(::PopupHelper)

    fun hideOverflow() {
        presenter.javaClass.getMethod("hideOverflowMenu").invoke(presenter)
    }
}
