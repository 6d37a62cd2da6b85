// Stands for appcompat's MenuPresenter.Callback (menu closed / sub-menu opened).
@file:Suppress("RestrictedApi")

package menu

import androidx.appcompat.view.menu.MenuBuilder

interface MenuCallback {
    fun onMenuClosed(menu: MenuBuilder, allMenusAreClosing: Boolean)
    fun onMenuOpened(menu: MenuBuilder): Boolean
}
