/*
 * Holds stateless placeholder composables: a centred loading spinner, an empty-state column ending
 * in a SecondaryButton, a "PRO" badge and an image slot that only paints the surface colour. Each
 * lays out within the modifier its caller passes.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import text.Text

/** A progress ring in the middle of [modifier]'s space, shown while content loads. */
@Composable
fun ContentColumn(modifier: Modifier) {
    // The centring only shows if the caller's modifier gives the column more room than the
    // spinner, e.g. fillMaxSize.
    Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        CircularProgressIndicator(color = AppTheme.colors.primary)
    }
}

/** An empty state: an emoji, a title, a message and one action. */
@Composable
fun EmptyPlaceholder(
    emoji: String,
    onClick: () -> Unit,
    modifier: Modifier,
    title: String,
    message: String,
    buttonText: String,
) {
    // The 24 dp padding comes before the children, so it insets them within the caller's bounds;
    // spacedBy with CenterVertically keeps 12 dp gaps and centres the group as one block.
    Column(
        modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(emoji, AppTheme.typography.headlineLarge)
        Text(title, AppTheme.typography.titleMediumBold, textAlign = TextAlign.Center)
        Text(message, AppTheme.typography.bodyMedium, color = AppTheme.colors.onSurfaceVariant, textAlign = TextAlign.Center)
        SecondaryButton(buttonText, onClick)
    }
}

/** The "pro" mark on paid content. */
@Composable
fun ProBadge(modifier: Modifier) {
    // Clip then background gives the rounded fill; padding after them spaces the text inside the
    // coloured shape.
    Box(
        modifier
            .clip(RoundedCornerShape(6.dp))
            .background(AppTheme.colors.secondary)
            .padding(horizontal = 8.dp, vertical = 2.dp)
    ) {
        Text("PRO", AppTheme.typography.bodySmallBold, color = AppTheme.colors.onSecondary)
    }
}

/** The image at [url]; a plain placeholder here, nothing is fetched. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun RemoteImage(url: String?, modifier: Modifier) {
    // The box has no content, so its size comes only from modifier; without a size it measures
    // zero.
    Box(modifier.background(AppTheme.colors.surface))
}
