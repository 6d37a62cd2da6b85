package app.ui.filters

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.error.ExceptionModel
import app.paywall.ui.PaywallScreen
import app.paywall.ui.WorkoutCardData
import app.sync.ContentStatus
import app.sync.ErrorState
import app.sync.Filters
import app.sync.FinishWorkout
import app.sync.LoadingStatus
import app.sync.WorkoutsFilterViewModel
import app.sync.WorkoutsState
import app.theme.AppTheme
import app.theme.ScreenHorizontalPadding
import app.ui.components.StyledText
import app.ui.screens.DividerItemContent
import app.ui.screens.ProfileHeaderItem
import app.ui.screens.ScreenContentItem
import app.ui.screens.SectionContent
import app.ui.screens.WorkoutTypeFilterItem
import app.workouts.responses.WorkoutResponse
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.slot.activate

/**
 * The Workouts tab: greeting, filters button, workout types, then the workouts (a progress ring
 * while they load, the error, or the empty-filters placeholder), and the tab's sheet when one is
 * open.
 */
@Composable
fun WorkoutsFilterScreen(component: WorkoutsFilterViewModel, modifier: Modifier) {
    val uiState = component.state.collectAsState()
    val state = uiState.value
    LazyColumn(modifier.fillMaxSize().background(AppTheme.colors.background)) {
        item(content = ProfileHeaderItem(component, uiState))
        item(content = ScreenContentItem(component, uiState))
        if (state.filterOptions.isNotEmpty()) item(content = WorkoutTypeFilterItem(component, uiState))
        when (val status = state.status) {
            LoadingStatus -> item(content = DividerItemContent)
            is ErrorState -> item { ErrorContent(status.error) }
            ContentStatus ->
                if (state.workouts.isEmpty()) item(content = SectionContent(component))
                else items(state.workouts, key = { it.id }) { WorkoutItem(component, state, it) }
        }
    }
    val sheet by component.navigationEvents.subscribeAsState()
    when (sheet.child?.instance) {
        Filters -> FiltersSheet(component, state)
        FinishWorkout -> FinishWorkoutSheet(component, uiState)
    }
}

/**
 * A workout's card. It opens when it is the running workout, or when none runs and it is free or
 * the profile's subscription is active; a subscription-only workout opens the paywall instead.
 * The running workout's card continues it or asks to finish it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun LazyItemScope.WorkoutItem(component: WorkoutsFilterViewModel, state: WorkoutsState, workout: WorkoutResponse) {
    val enabled = workout.isActive || !state.hasSelectedWorkouts &&
        (!workout.subscriptionOnlyAccess || state.profile?.subscription?.isActive == true)
    val data = WorkoutCardData(
        enabled = enabled,
        backgroundImageUrl = workout.backgroundImageUrl,
        difficulty = workout.difficulty,
        title = workout.title,
        bodyPart = workout.levelKey,
        duration = workout.durationDescription,
        isHighlighted = workout.isActive,
        isPro = workout.subscriptionOnlyAccess,
    )
    PaywallScreen(
        data,
        onClick = {
            when {
                enabled -> component.openWorkout(workout)
                workout.subscriptionOnlyAccess && !state.hasSelectedWorkouts -> component.parentConfig.openPaywall(workout.fittyId)
            }
        },
        onContinueClick = { component.openWorkout(workout) },
        onFinishClick = { component.navigationSlot.store.activate(FinishWorkout) },
        modifier = Modifier.padding(horizontal = ScreenHorizontalPadding).padding(vertical = 6.dp).animateItemPlacement(),
    )
}

@Composable
private fun ErrorContent(error: ExceptionModel) {
    Column(Modifier.fillMaxWidth().padding(horizontal = ScreenHorizontalPadding, vertical = 120.dp)) {
        error.title?.let { StyledText(it, AppTheme.typography.titleMediumBold) }
        error.message?.let { StyledText(it, AppTheme.typography.bodyMedium, color = AppTheme.colors.onSurfaceVariant) }
    }
}
