/*
 * Draws a clickable round avatar showing one uppercase letter on the theme's primary colour; the
 * composable sits on an object and keeps no state.
 */
package app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme.AppTheme
import text.Text

object IconCache {
    /** A round avatar showing the first letter of [text]. */
    @Composable
    fun AvatarImage(text: String, modifier: Modifier, onClick: () -> Unit) {
        Box(
            modifier.clip(CircleShape).background(AppTheme.colors.primary).clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            // take(1) keeps an empty text empty instead of throwing, so a blank text gives an
            // empty circle, while "bob" shows "B".
            Text(text.take(1).uppercase(), AppTheme.typography.titleMediumBold, color = AppTheme.colors.onPrimary)
        }
    }
}
