/*
 * Draws a summary card as column content. A single-line title and description sit at the top, then
 * a flexible gap, then a square circular progress ring tinted with the card colour with the icon
 * centred in it. The value field drives the ring's progress, and the title also forms the icon's
 * accessibility label.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.Palette
import app.theme.AppTheme as Theme
import app.ui.components.StyledText

class CardComposable(
    private val title: String,
    private val description: String,
    private val value: Double,
    private val iconTint: Color,
    private val icon: ImageVector,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.padding(16.dp)) {
            val titleStyle = Theme.typography.titleMedium
            val descriptionStyle = Theme.typography.bodyMedium
            StyledText(title, titleStyle, color = Theme.colors.onSurface, maxLines = 1)
            StyledText(
                description,
                descriptionStyle,
                Modifier.padding(top = 4.dp),
                Theme.colors.onSurfaceVariant,
                maxLines = 1,
            )
            // The spacer and the ring split the column's leftover height by weight 1 to 2.25, so
            // with 130 dp left the gap gets 40 dp and the ring 90 dp. heightIn also asks the gap
            // for at least 24 dp.
            Spacer(Modifier.weight(1f).heightIn(min = 24.dp))
            // Circular progress ring with the icon centered inside it
            Box(
                modifier = Modifier.weight(2.25f).aspectRatio(1f),
                contentAlignment = Alignment.Center,
            ) {
                // The progress is rebuilt only when value changes; other recompositions reuse the
                // remembered one.
                val progress = remember(value) { ValueClick(value) }
                // matchParentSize makes the ring fill the box, which is square because its height
                // comes from the weight and aspectRatio(1f) matches its width to it.
                CircularProgressIndicator(
                    progress = progress,
                    modifier = Modifier.matchParentSize(),
                    color = iconTint,
                    strokeWidth = 8.dp,
                    trackColor = Palette.Track,
                    strokeCap = StrokeCap.Round,
                )
                // Centred by the box's Alignment.Center; a title of Steps gives the description
                // Steps icon.
                Icon(
                    imageVector = icon,
                    contentDescription = "$title icon",
                    modifier = Modifier.size(24.dp),
                    tint = iconTint,
                )
            }
        }
    }
}
