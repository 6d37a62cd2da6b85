/*
 * Draws a friend's details screen from the state flow of UserDetailsComponent. MainScreen puts the
 * username headline above ScreenContent, and ScreenContent picks what to draw from the state's
 * status. Both composables collect the same flow on their own, so each recomposes on every new
 * state.
 */
package app.util3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.Strings
import app.theme.AppTheme
import app.theme.ScreenHorizontalPadding
import app.ui.common.workoutsTitle
import app.ui.components.ContentColumn
import app.userdetails.ErrorStatus
import app.userdetails.UserDetailsComponent
import app.userdetails.UserDetailsStatus
import text.Text
import util.ColorConverter

object AppUtils {
    /** A friend's page: their name above their activity. */
    @Composable
    fun MainScreen(component: UserDetailsComponent, modifier: Modifier) {
        // The state is collected only while this composable is in composition. A null username
        // shows as an empty headline.
        val state by component.state.collectAsState()
        Column(modifier) {
            Text(
                state.userDetails.username.orEmpty(),
                AppTheme.typography.headline,
                Modifier.padding(horizontal = ScreenHorizontalPadding, vertical = 16.dp),
            )
            // The caller's modifier only styles the outer Column, and the content gets a plain
            // Modifier.
            ScreenContent(component, Modifier)
        }
    }

    /** The friend's activity in the chosen period, a loader while it loads, or the error. */
    @Composable
    fun ScreenContent(component: UserDetailsComponent, modifier: Modifier) {
        val state by component.state.collectAsState()
        // The else branch draws nothing for any status other than Loading, ErrorStatus or Loaded.
        when (val status = state.status) {
            // While loading, only the empty content column shows, with no figures.
            UserDetailsStatus.Loading -> ContentColumn(modifier)
            is ErrorStatus -> Text(status.error.message.orEmpty(), modifier = modifier.padding(ScreenHorizontalPadding))
            UserDetailsStatus.Loaded -> Column(modifier) {
                // The title is chosen by the ordinal of the period type, so reordering that enum's
                // entries changes which title appears.
                workoutsTitle(state.activityPeriodType.ordinal, Modifier.padding(horizontal = ScreenHorizontalPadding))
                // The five figures always appear in this order: steps, distance, energy, workouts
                // and streak. Each one is paired with its label.
                ColorConverter.singleSectionItem(state.steps, Strings.stepsLabel)
                ColorConverter.singleSectionItem(state.distance, Strings.distanceLabel)
                ColorConverter.singleSectionItem(state.totalEnergy, Strings.energyLabel)
                ColorConverter.singleSectionItem(state.workoutsCompleted, Strings.workoutsLabel)
                ColorConverter.singleSectionItem(state.workoutStreak, Strings.streakLabel)
            }
            else -> Unit
        }
    }
}
