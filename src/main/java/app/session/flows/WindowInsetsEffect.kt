package app.session.flows

import androidx.compose.runtime.DisposableEffectScope
import app.view.*

/**
 * DisposableEffect body: reads two flags from the controller, applies [lightStatusBars] through
 * both the controller and its implementation, and returns the previous flags in a [FilterUiState].
 */
internal class WindowInsetsEffect(
    private val controller: app.view.D0_2,
    private val lightStatusBars: Boolean
) : (DisposableEffectScope) -> FilterUiState {
    override fun invoke(scope: DisposableEffectScope): FilterUiState {
        val composeUtils = controller.a
        // Both flags are read before anything is applied, so the returned FilterUiState holds the
        // values from before this effect.
        val wasStatusVisible = composeUtils.F()
        val wasNavVisible = composeUtils.E()
        // The same flag goes to both the controller and its implementation.
        controller.a(lightStatusBars)
        composeUtils.Y(lightStatusBars)
        return FilterUiState(controller, wasStatusVisible, wasNavVisible)
    }
}
