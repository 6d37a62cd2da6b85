package app.session.flows

import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsControllerCompat

/** WindowInsetsEffect's result: on dispose the bars get back the light appearance they had before it. */
internal class FilterUiState(
    private val controller: WindowInsetsControllerCompat,
    private val lightStatusBars: Boolean,
    private val lightNavigationBars: Boolean,
) : DisposableEffectResult {
    override fun dispose() {
        controller.isAppearanceLightStatusBars = lightStatusBars
        controller.isAppearanceLightNavigationBars = lightNavigationBars
    }
}
