/*
 * Renders the localized health-section explanation in muted body text.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.Strings
import app.resources.localizedString
import app.theme.AppTheme

/** The health section's explanation under its header. */
@Composable
fun SectionDescription(modifier: Modifier = Modifier) {
    // The 8 dp bottom padding is appended to the caller's modifier, so it adds to whatever spacing
    // the caller already set.
    StyledText(localizedString(Strings.healthSectionText), AppTheme.typography.body, modifier.padding(bottom = 8.dp), AppTheme.colors.muted)
}
