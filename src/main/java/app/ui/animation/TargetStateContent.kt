/*
 * A stateless composable function object that shows an animation's target state as a full-width
 * small title in the theme's onSurfaceVariant color. The scope argument is ignored.
 */
package app.ui.animation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppLocals
import app.theme.LocalThemeColors
import text.Text
import util.ColorConverter

object TargetStateContent : @Composable (Any?, Any?) -> Any {
    @Composable
    override fun invoke(scope: Any?, targetState: Any?): Any {
        // targetState must be a String: any other type, or null, fails at the cast.
        Text(
            text = targetState as String,
            style = AppLocals.typography.current.titleSmall,
            modifier = Modifier.fillMaxWidth(1f),
            color = ColorConverter.toColor(LocalThemeColors.colors.current.onSurfaceVariant)
        )
        return Unit
    }
}
