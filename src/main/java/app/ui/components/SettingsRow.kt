package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A row of a settings list: the title, then the value or, when [checked] is given, a switch. The
 * row (and the switch) run [onClick].
 */
@Composable
fun SettingsRow(
    title: String,
    modifier: Modifier = Modifier,
    titleColor: Color = Color.Unspecified,
    value: String? = null,
    valueColor: Color = Color.Unspecified,
    checked: Boolean? = null,
    onClick: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier.fillMaxWidth().heightIn(min = 56.dp)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, Modifier.weight(1f), color = titleColor, style = MaterialTheme.typography.bodyLarge)
        if (value != null) Text(value, color = valueColor, style = MaterialTheme.typography.bodyLarge)
        if (checked != null) Switch(checked = checked, onCheckedChange = onClick?.let { click -> { click() } })
    }
}
