// Stands for appcompat's MenuPresenter.Callback (menu closed / sub-menu opened).
package menu

interface MenuCallback {
    fun onMenuClosed(menu: MenuModel, allMenusAreClosing: Boolean)
    fun onMenuOpened(menu: MenuModel): Boolean
}
