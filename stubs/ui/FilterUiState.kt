// Stands for appcompat's ToolbarActionBar as its menu callback reads it: the decor toolbar's menu
// view and the window callback.
package ui

import android.view.Window
import androidx.appcompat.widget.ActionMenuView

class FilterUiState(val decor: Decor, val windowCallback: Window.Callback) {
    class Decor(val toolbar: Toolbar)

    class Toolbar(val menuView: ActionMenuView?)
}
