// Stands for appcompat's MenuPopupHelper (popup = the helper itself, which can dismiss).
package menu

import androidx.appcompat.view.menu.MenuPopupHelper

class PopupHelper(private val helper: MenuPopupHelper) {
    val popup: MenuPopupHelper get() = helper

    fun isShowing(): Boolean = helper.isShowing
}
