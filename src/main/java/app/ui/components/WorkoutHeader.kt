/*
 * Shows a workout's header row: a back arrow that calls onBackClick, then the title over a muted
 * subtitle built from difficulty and duration.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** The workout's title with its difficulty and duration (minutes) under it, and a back button. */
@Composable
fun WorkoutHeader(title: String, difficulty: String?, duration: Int, onBackClick: () -> Unit, modifier: Modifier?) {
    // A null modifier falls back to a fresh Modifier; status-bar padding keeps the row below the
    // system bar.
    Row(
        modifier = (modifier ?: Modifier).fillMaxWidth().statusBarsPadding().padding(end = 24.dp, top = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBackClick) {
            // No content description, so the back button has no spoken label.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = AppTheme.colors.onSurface)
        }
        Column {
            StyledText(title, AppTheme.typography.titleLargeBold)
            // A null difficulty is dropped, giving just "30 min"; with "Easy" the subtitle reads
            // "Easy • 30 min".
            StyledText(listOfNotNull(difficulty, "$duration min").joinToString(" \u2022 "), AppTheme.typography.body, color = AppTheme.colors.muted)
        }
    }
}
