/*
 * Lays out one settings line whose trailing part depends on which optional arguments are set: a
 * value text, a switch, both or neither.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * A row of a settings list: the title, then the value or, when [checked] is given, a switch. The
 * row (and the switch) run [onClick].
 */
@Composable
fun SettingsRow(
    title: String,
    modifier: Modifier = Modifier,
    titleColor: Color = AppTheme.colors.onSurface,
    value: String? = null,
    valueColor: Color = AppTheme.colors.muted,
    checked: Boolean? = null,
    onClick: (() -> Unit)? = null,
) {
    // The row is clickable only when onClick is non-null, so display-only rows get no ripple;
    // heightIn keeps at least 56 dp even for short text.
    Row(
        modifier = modifier.fillMaxWidth().heightIn(min = 56.dp)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title the remaining width, pushing value and switch to the end.
        StyledText(title, AppTheme.typography.bodyMedium, Modifier.weight(1f), titleColor)
        if (value != null) StyledText(value, AppTheme.typography.bodyMedium, color = valueColor)
        // The switch ignores the new Boolean and just runs onClick, so the caller must flip
        // checked itself; without onClick it gets a null handler.
        if (checked != null) Switch(checked = checked, onCheckedChange = onClick?.let { click -> { click() } })
    }
}
