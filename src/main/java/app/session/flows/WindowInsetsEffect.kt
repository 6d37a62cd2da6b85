package app.session.flows

import androidx.compose.runtime.DisposableEffectScope
import androidx.core.view.WindowInsetsControllerCompat

/**
 * DisposableEffect body: reads two flags from the controller, applies [lightStatusBars] to both the
 * status and the navigation bars, and returns the previous flags in a [FilterUiState].
 */
internal class WindowInsetsEffect(
    private val controller: WindowInsetsControllerCompat,
    private val lightStatusBars: Boolean
) : (DisposableEffectScope) -> FilterUiState {
    override fun invoke(scope: DisposableEffectScope): FilterUiState {
        // Both flags are read before anything is applied, so the returned FilterUiState holds the
        // values from before this effect.
        val wasStatusVisible = controller.isAppearanceLightStatusBars
        val wasNavVisible = controller.isAppearanceLightNavigationBars
        // The same flag goes to the status and the navigation bars.
        controller.isAppearanceLightStatusBars = lightStatusBars
        controller.isAppearanceLightNavigationBars = lightStatusBars
        return FilterUiState(controller, wasStatusVisible, wasNavVisible)
    }
}
