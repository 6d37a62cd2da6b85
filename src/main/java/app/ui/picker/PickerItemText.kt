package app.ui.picker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.components.StyledText

/** A row of an [ItemPicker]: the selected one in the primary colour, the others muted. */
@Composable
fun PickerItemText(text: String, isSelected: Boolean) {
    Box(modifier = Modifier.fillMaxWidth().height(ItemSize.dp), contentAlignment = Alignment.Center) {
        StyledText(text, AppTheme.typography.titleLarge, color = if (isSelected) AppTheme.colors.primary else AppTheme.colors.muted)
    }
}
