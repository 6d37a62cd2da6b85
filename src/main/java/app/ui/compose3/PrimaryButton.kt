/*
 * Builds the full-width primary button by handing LabeledButton accent colours with contrasting
 * content, so its loading spinner and tap guard work as there.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.theme.Palette
import app.theme.toComposeColor
import app.ui.components.LabeledButton

@Composable
fun PrimaryButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean = true,
        isLoading: Boolean = false
) {
    // The disabled colours equal the enabled ones, so a disabled PrimaryButton looks like an
    // enabled one and only its taps stop.
    val colors = ButtonDefaults.buttonColors(
            containerColor = AppTheme.colors.accent.toComposeColor(),
            contentColor = Palette.contrast.toComposeColor(),
            disabledContainerColor = AppTheme.colors.accent.toComposeColor(),
            disabledContentColor = Palette.contrast.toComposeColor()
    )
    LabeledButton(
            text = text,
            colors = colors,
            onClick = onClick,
            modifier = modifier.fillMaxWidth(),
            enabled = enabled,
            isLoading = isLoading
    )
}
