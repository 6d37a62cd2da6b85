/*
 * Builds the item and action lambdas for a lazy-list workout filter screen. Each lambda closes
 * over the same WorkoutsFilterViewModel for callbacks and the same State<WorkoutsState> for data.
 * The lambdas read uiState.value only when they run inside composition. Every item therefore reads
 * the latest state and recomposes when it changes, rather than keeping the value seen when the
 * lambda was created. User actions flow back as calls to view-model methods such as onAvatarClick,
 * onWorkoutTypeConfirm and onFinishWorkoutClick.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package app.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sync.WorkoutsFilterViewModel
import app.sync.WorkoutsState
import app.reflect.AppHelpers
import app.resources.Strings
import app.ui.common.IconCache
import app.theme.AppTheme
import app.theme.ScreenHorizontalPadding
import app.ui.components.StyledText
import app.ui.compose3.PrimaryButton

internal fun ProfileHeaderItem(
    component: WorkoutsFilterViewModel,
    uiState: State<WorkoutsState>
): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier
            .padding(horizontal = ScreenHorizontalPadding)
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(top = 36.dp)
    ) {
        // weight(1f) gives the greeting text whatever width remains after the 65 dp gap and the 48
        // dp avatar.
        Column(modifier = Modifier.weight(1f)) {

            //greeting

            StyledText(
                text = AppHelpers.getLocalizedFormat(Strings.greetingFormat, uiState.value.profile?.username ?: ""),
                style = AppTheme.typography.headline,
                color = AppTheme.colors.textPrimary
            )
            Spacer(Modifier.height(4.dp))
            StyledText(
                text = AppHelpers.getLocalizedString(Strings.greetingSubtitle),
                style = AppTheme.typography.body,
                color = AppTheme.colors.textSecondary
            )
        }

        Spacer(Modifier.width(65.dp))

        // A missing profile yields an empty username here, just as it does in the greeting.
        IconCache.AvatarImage(
            text = uiState.value.profile?.username ?: "",
            modifier = Modifier.size(48.dp),
            onClick = component::onAvatarClick
        )
    }
}

internal fun ScreenContentItem(
    component: WorkoutsFilterViewModel,
    uiState: State<WorkoutsState>
): @Composable LazyItemScope.() -> Unit = {
    ScreenContent(component, uiState.value, Modifier.padding(horizontal = ScreenHorizontalPadding))
}

/**
 * Passes the current filter options and selection to showItem and forwards the chosen value to
 * onWorkoutTypeConfirm.
 */
internal fun WorkoutTypeFilterItem(
    component: WorkoutsFilterViewModel,
    uiState: State<WorkoutsState>
): @Composable LazyItemScope.() -> Unit = {
    showItem(
        uiState.value.filterOptions,
        Modifier.padding(bottom = 16.dp).animateItemPlacement(),
        uiState.value.selectedWorkoutType,
        { component.onWorkoutTypeConfirm(it) },
        AppHelpers.getLocalizedString(Strings.workoutTypeTitle)
    )
}

/**
 * Returns a RowScope lambda so that weight(1f) splits the row with sibling actions. The button
 * shows its loading state while isFinishLoading is true.
 */
internal fun FinishWorkoutAction(
    component: WorkoutsFilterViewModel,
    uiState: State<WorkoutsState>
): @Composable RowScope.() -> Unit = {
    PrimaryButton(
        text = AppHelpers.getLocalizedString(Strings.finishWorkoutButton),
        onClick = component::onFinishWorkoutClick,
        modifier = Modifier.weight(1f),
        isLoading = uiState.value.isFinishLoading
    )
}
