package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme.AppTheme

/** A circle with the first letters of the name's first two words, e.g. "AB" for "ann bell". */
@Composable
fun InitialsAvatar(name: String, modifier: Modifier = Modifier) {
    val initials = name.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1).uppercase() }
    Box(
        modifier = modifier.clip(CircleShape).background(AppTheme.colors.surface),
        contentAlignment = Alignment.Center,
    ) {
        StyledText(initials, AppTheme.typography.headlineMedium, color = AppTheme.colors.primary)
    }
}
