/*
 * Forwards each argument by name to material3's Text, falling back to the theme's bodyMedium
 * style, its onSurface colour and no line limit. Because every argument is passed by name, this
 * wrapper can take style before modifier, an order different from Material's, without the two
 * being mixed up.
 */
package text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme

/** Material's Text in the theme's body style and text colour unless given others. */
@Composable
fun Text(
    text: String,
    style: TextStyle = AppTheme.typography.bodyMedium,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.onSurface,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    androidx.compose.material3.Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        style = style,
    )
}
