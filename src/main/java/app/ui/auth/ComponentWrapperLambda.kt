/*
 * Packages an ErrorCard call with a fixed component, size and modifier as a parameterless
 * composable function object.
 */
package app.ui.auth

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.component.LifecycleComponent
import app.keys.AppUiUtils

// Runs ErrorCard again with the arguments it was first given.
class ComponentWrapperLambda(
    private val component: LifecycleComponent,
    private val size: Float,
    private val modifier: Modifier,
    private val changed: Int
) : @Composable () -> Any {
    @Composable
    override fun invoke(): Any {
        AppUiUtils.ErrorCard(
            component = component,
            size = size,
            modifier = modifier
        )
        // Unit is returned explicitly to satisfy the Any return type.
        return Unit
    }
}
