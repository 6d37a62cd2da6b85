/*
 * Draws the workout results and the feedback form from FeedbackComponent. The result fields fill
 * localized format strings. The feedback part of the component's state drives the stars, the
 * comment field and the send button. Every edit goes back to the component, which owns the state.
 * The inputs are disabled while feedback is loading.
 */
package app.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feedback.FeedbackComponent
import app.feedback.RatingEditing
import app.resources.Strings
import app.resources.localizedString
import app.theme.AppTheme
import app.theme.ScreenHorizontalPadding
import app.ui.components.AccentButton
import app.ui.components.ContentColumn
import app.ui.components.SecondaryButton
import text.Text

/** The workout's results with the feedback form: a star rating, a comment, send and close. */
@Composable
fun ResultScreen(component: FeedbackComponent, modifier: Modifier) {
    // collectAsState recomposes the screen each time the component emits a new state.
    val state by component.state.collectAsState()
    val feedback = state.feedback
    val result = component.result
    Column(
        modifier.padding(horizontal = ScreenHorizontalPadding, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(localizedString(Strings.resultScore).format(result.score), AppTheme.typography.headline)
        // The format gets three arguments in this order: completed exercises, durationSeconds /
        // 60, and calories passed through toInt.
        Text(
            localizedString(Strings.resultSummary).format(result.completedExercises, result.durationSeconds / 60, result.calories.toInt()),
            color = AppTheme.colors.onSurfaceVariant,
        )
        Row {
            // One button per star. Tapping star n sets the rating to n with RatingEditing.
            for (stars in 1..5) {
                TextButton(onClick = { component.setRating(stars, RatingEditing) }, enabled = !feedback.isLoading) {
                    // Buttons up to feedback.stars get the first glyph and the rest get the
                    // second. For example, with stars at 3, buttons 1–3 use the first glyph and
                    // buttons 4–5 the second.
                    Text(if (stars <= feedback.stars) "\u2605" else "\u2606", AppTheme.typography.headline, color = AppTheme.colors.primary)
                }
            }
        }
        OutlinedTextField(
            value = feedback.message,
            onValueChange = component::setMessage,
            modifier = Modifier.fillMaxWidth(),
            enabled = !feedback.isLoading,
        )
        // Send works only while feedback.isValid, and it shows its loader while
        // feedback.isLoading.
        AccentButton(localizedString(Strings.feedback), component::sendFeedback, enabled = feedback.isValid, isLoading = feedback.isLoading)
        // Close stays enabled even while feedback is being sent.
        SecondaryButton(localizedString(Strings.closeButton), component::close)
    }
}

/** A loader while the results are not there yet. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LoadingScreen(component: FeedbackComponent, modifier: Modifier) {
    ContentColumn(modifier)
}
