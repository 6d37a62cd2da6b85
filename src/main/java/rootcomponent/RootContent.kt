package rootcomponent

import androidx.compose.runtime.Composable
import app.root.RootComponentImpl
import app.root.RootNavigatorDelegate
import com.arkivanov.decompose.extensions.compose.stack.Children
import paywall.PaywallContent

/**
 * Shows the root stack's active child. Only the paywall has a screen in source form; the screens
 * of the other children, and of the CommonError dialog, exist only as compose-compiler output.
 */
@Composable
fun RootContent(rootComponent: RootComponentImpl) {
    Children(rootComponent.stack) { child ->
        when (val instance = child.instance) {
            is RootNavigatorDelegate -> PaywallContent(instance.rootNavigator)
            else -> Unit
        }
    }
}
