package util

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.resources.StringKey
import app.resources.localizedString
import app.theme.AppTheme
import app.theme.ScreenHorizontalPadding
import text.Text

/** Turns the theme's colours into the colours Compose draws with (they are the same type). */
object ColorConverter {
    fun toColor(color: Color): Color = color

    /** One row of a section: the localized [title] and its [value]. */
    @Composable
    fun singleSectionItem(value: Any, title: StringKey) {
        Row(Modifier.fillMaxWidth().padding(horizontal = ScreenHorizontalPadding, vertical = 8.dp)) {
            Text(localizedString(title), modifier = Modifier.weight(1f), color = AppTheme.colors.onSurfaceVariant)
            Text(value.toString(), AppTheme.typography.bodyMediumBold)
        }
    }

    /** [modifier] padded by [insets]. */
    fun insetsPadding(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)
}
