/*
 * Composes the settings, onboarding consent, value-picker sheet and workout player screens from
 * shared components. Each screen collects its component's StateFlow with collectAsState and routes
 * taps back to component methods, so the components own the state and this UI only reads and
 * forwards. Dialogs and sheets come from the components' slots through ChildSlot and AlertHost.
 * Settings click handlers are built by SettingsActions and SettingsCallbacks and kept with
 * remember so recomposition reuses them.
 */
package app.ui.compose3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.pulltorefresh.PullToRefreshContainer
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.health.connect.client.HealthConnectClient
import app.onboarding.ConsentComponent
import app.picker.ValuePickerComponent
import app.resources.Strings
import app.resources.localizedString
import app.settings.HealthDetails
import app.settings.HealthToggleAction
import app.settings.Profile
import app.settings.SettingsActions
import app.settings.SettingsCallbacks
import app.settings.SettingsComponent
import app.settings.SettingsDialogContent
import app.settings.SettingsTitle
import app.theme.AppTheme
import app.theme.toComposeColor
import app.ui.components.AccentButton
import app.ui.components.AlertHost
import app.ui.components.AppTopBar
import app.ui.components.CheckboxRow
import app.ui.components.ChildSlot
import app.ui.components.InitialsAvatar
import app.ui.components.NumberPicker
import app.ui.components.SettingsRow
import app.ui.components.SectionDescription
import app.ui.components.StyledText
import app.ui.components.TopBarStyle
import app.ui.components.ValueLabelFormatter
import app.ui.components.WorkoutHeader
import app.ui.sheet.SheetConfirmButton
import app.workout.ExerciseItems
import app.workout.WorkoutAlertContent
import app.workout.WorkoutPlayerComponent
import app.workout.WorkoutPlayerState
import app.workout.WorkoutSlotContent
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.android.gms.internal.play_billing.y_2

/**
 * Renders whatever dialog child the settings component's dialogSlot holds, and nothing while it is
 * empty.
 */
@Composable
fun SettingsDialogs(component: SettingsComponent) {
    ChildSlot(component.dialogSlot) { child -> SettingsDialogContent(component, child) }
}

/**
 * A 1 dp divider in the theme's muted colour, placed between settings rows.
 */
@Composable
fun ListDivider(modifier: Modifier, thickness: Dp = 1.dp) {
    Divider(modifier = modifier, thickness = thickness, color = AppTheme.colors.muted.toComposeColor())
}

/**
 * Workout player screen: inside one Box the exercise list fills the area under the header while a
 * gradient and the action buttons overlay its bottom edge. Alerts and the bottom sheet are driven
 * by the component's slots, so this function only reads state and forwards clicks.
 */
@Composable
fun WorkoutScreen(component: WorkoutPlayerComponent, modifier: Modifier = Modifier) {
    val state = component.state.collectAsState()
    WorkoutAlerts(component, state.value)
    Column(modifier = Modifier.fillMaxSize().background(AppTheme.colors.background.toComposeColor())) {
        val workout = state.value.workout
        WorkoutHeader(workout.title, workout.difficulty, workout.duration, component::onBackClick, null)
        // weight(1f) gives the Box all height left under the header; children placed later in the
        // Box draw over the list.
        Box(modifier = Modifier.weight(1f)) {
            // The gradient that follows is 74 dp tall and reaches the full background colour 60%
            // of the way down, about 44 dp from its top.
            ExerciseList(component, Modifier.fillMaxSize())
            // Fades the list out behind the bottom actions
            Box(
                    modifier = Modifier.align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .background(
                                    Brush.verticalGradient(
                                            0f to AppTheme.colors.background.toComposeColor().copy(alpha = 0f),
                                            0.6f to AppTheme.colors.background.toComposeColor()
                                    )
                            )
                            .height(74.dp)
                            .navigationBarsPadding()
            )
            // Once the workout is started, the finish and continue buttons share the row. Before
            // that, only the action button is shown.
            if (workout.isActive) {
                // Both buttons take weight(1f), so finish and continue split the width equally
                // around the 12 dp spacer.
                Row(
                        modifier = Modifier.align(Alignment.BottomCenter)
                                .padding(horizontal = 24.dp)
                                .padding(bottom = 24.dp)
                                .navigationBarsPadding()
                ) {
                    // Finish shows its own spinner from isFinishLoading, separate from the action
                    // button's isStartLoading.
                    PrimaryButton(
                            localizedString(Strings.finishWorkout),
                            component::onFinishWorkoutClick,
                            Modifier.weight(1f),
                            isLoading = state.value.isFinishLoading
                    )
                    Spacer(Modifier.width(12.dp))
                    WorkoutActionButton(component, Modifier.weight(1f))
                }
            } else {
                // Alone, the action button spans the width minus 24 dp margins, since AccentButton
                // fills the width.
                WorkoutActionButton(
                        component,
                        Modifier.align(Alignment.BottomCenter)
                                .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
                                .navigationBarsPadding()
                )
            }
        }
    }
    // The bottom sheet slot is composed after the Column as its sibling and appears only while the
    // slot holds a child.
    ChildSlot(component.bottomSheetSlot) { child -> WorkoutSlotContent(component, child) }
}

/**
 * Sheet body for picking a number: the title comes from a string resource, the wheel covers
 * component.range, and confirming passes the last picked value to onItemSelect before calling
 * onConfirm.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ValuePickerSheet(component: ValuePickerComponent, sheetState: SheetState, modifier: Modifier? = null) {
    Column(
            modifier = Modifier.padding(horizontal = 24.dp).padding(bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StyledText(stringResource(component.params.titleResId), AppTheme.typography.titleMedium)
        // The selection is seeded from initialValue on first composition only. The picker writes
        // into it and the confirm handler reads it.
        val selected = remember { mutableStateOf(component.params.initialItem) }
        // Remembered without keys, so the picker gets the same callback on every recomposition; it
        // only writes into selected.
        val onValueChange = remember { { value: Int -> selected.value = value } }
        // Each number is labelled by ValueLabelFormatter, so 35 shows "35".
        NumberPicker(
                component.params.initialItem,
                onValueChange,
                component.range,
                Modifier.padding(top = 44.dp, bottom = 40.dp),
                ValueLabelFormatter
        )
        // Keyed on component so a new component gets a new handler; selected is read when the
        // button is tapped, not when the sheet is composed.
        val onConfirm = remember(component) { { component.onItemSelect(selected.value); component.onConfirm() } }
        SheetConfirmButton(sheetState, onConfirm, component::onHideFinished, null)
    }
}

/**
 * Health Connect block: a sync switch whose click handler comes from HealthToggleAction, and
 * details that fade in only while sync is enabled.
 */
@Composable
fun HealthSection(sdkStatus: Int, isSyncEnabled: Boolean, onRevokeClick: () -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // animateContentSize smooths the height change as the details appear or vanish.
    Column(modifier = Modifier.animateContentSize()) {
        SectionHeader(localizedString(Strings.healthSectionTitle))
        SectionDescription()
        SettingsRow(
                title = localizedString(Strings.healthSync),
                checked = isSyncEnabled,
                onClick = remember(isSyncEnabled, onRevokeClick, context) {
                    // Rebuilt only when the sync flag, revoke callback or context changes, so the
                    // switch otherwise keeps one handler.
                    HealthToggleAction(isSyncEnabled, onRevokeClick, context)
                }
        )
        AnimatedVisibility(visible = isSyncEnabled, enter = fadeIn(), exit = fadeOut()) {
            // Gets the sdkStatus the caller already queried.
            HealthDetails(context, sdkStatus)
        }
    }
}

/**
 * Account block: email as a plain value row, the subscription name with its click handler and a
 * manage-account row, each followed by a divider.
 */
@Composable
fun AccountSection(
        profile: Profile,
        onSubscriptionClick: () -> Unit,
        onAccountActionClick: () -> Unit,
        modifier: Modifier = Modifier
) {
    Column(modifier) {
        SectionHeader(localizedString(Strings.accountSectionTitle))
        // No onClick, so the email row is not clickable.
        SettingsRow(title = localizedString(Strings.emailLabel), value = profile.email)
        ListDivider(Modifier.fillMaxWidth())
        // A null subscription gives a null value, so the row shows only its title.
        SettingsRow(
                title = localizedString(Strings.subscriptionLabel),
                value = profile.subscription?.name,
                onClick = onSubscriptionClick
        )
        ListDivider(Modifier.fillMaxWidth())
        SettingsRow(
                title = localizedString(Strings.manageAccount),
                onClick = onAccountActionClick
        )
        ListDivider(Modifier.fillMaxWidth())
    }
}

/**
 * Onboarding consent page: scrollable image and text above a pinned checkbox and a Next button
 * that is enabled only while the box is checked.
 */
@Composable
fun ConsentScreen(component: ConsentComponent, modifier: Modifier = Modifier) {
    Column(modifier = Modifier.padding(horizontal = 24.dp).fillMaxSize()) {
        // weight(1f) before verticalScroll makes only the upper part scroll, keeping the checkbox
        // and button at the bottom.
        Column(
                modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Paints a 258 dp square in the muted colour through ColorPainter.
            Image(
                    painter = ColorPainter(AppTheme.colors.muted.toComposeColor()),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 44.dp).size(258.dp)
            )
            StyledText(
                    localizedString(Strings.onboardingTitle),
                    AppTheme.typography.headline,
                    Modifier.padding(top = 30.dp),
                    textAlign = TextAlign.Center
            )
            StyledText(
                    localizedString(Strings.onboardingBody),
                    AppTheme.typography.body,
                    Modifier.padding(top = 16.dp),
                    AppTheme.colors.muted.toComposeColor(),
                    TextAlign.Center
            )
            Spacer(Modifier.height(60.dp))
        }
        // The checkbox and the Next button read the same collected state, so ticking the box
        // enables Next on the next recomposition.
        val accepted = component.accepted.collectAsState()
        CheckboxRow(
                localizedString(Strings.onboardingConsent),
                accepted.value,
                Modifier.fillMaxWidth(),
                onCheckedChange = component::onCheckedChange
        )
        // accepted.value is passed as the enabled parameter.
        AccentButton(
                localizedString(Strings.next),
                component::onNextClick,
                Modifier.padding(top = 22.dp, bottom = 24.dp),
                accepted.value
        )
    }
}

/**
 * Settings screen with pull-to-refresh: two effects keep the indicator state and the component's
 * isRefreshing flag in step, and the column under the top bar scrolls the avatar, name and
 * sections, with dialogs composed last.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(component: SettingsComponent, modifier: Modifier = Modifier) {
    val state = component.state.collectAsState()
    val pullToRefreshState = rememberPullToRefreshState()
    // The refresh effect exists only while the indicator is refreshing. Keyed on Unit, it starts
    // once each time refreshing begins and is cancelled when refreshing ends.
    if (pullToRefreshState.isRefreshing) {
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(
                Unit,
                block = { component.refresh() }
        )
    }
    // Restarts whenever the component's isRefreshing flag changes, keeping the indicator in step
    // with it.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(
            state.value.isRefreshing,
            block = {
                if (state.value.isRefreshing) pullToRefreshState.startRefresh() else pullToRefreshState.endRefresh()
            }
    )
    // nestedScroll hands the column's overscroll to the indicator state, which is how a pull at
    // the top starts a refresh.
    Box(
            modifier = Modifier.background(AppTheme.colors.background.toComposeColor())
                    .nestedScroll(pullToRefreshState.nestedScrollConnection)
    ) {
        PullToRefreshContainer(state = pullToRefreshState, modifier = y_2.W(Modifier, 1f).align(Alignment.TopCenter))
        Column(modifier = Modifier.fillMaxSize()) {
            // The top bar is outside the scrolling column, so it stays fixed while the content
            // scrolls.
            AppTopBar(Modifier.fillMaxWidth(), TopBarStyle.Empty, title = { SettingsTitle() })
            Column(
                    modifier = Modifier.fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 24.dp)
            ) {
                // Centres this block in the scroll column while the sections below span the full
                // width.
                Column(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Without a profile, the avatar and name get an empty string.
                    val name = state.value.profile?.username ?: ""
                    // InitialsAvatar drops blank words, so an empty name gives a bare 96 dp
                    // circle, while "ann bell" gives "AB".
                    InitialsAvatar(name, Modifier.padding(top = 16.dp).size(96.dp))
                    StyledText(name, AppTheme.typography.titleMedium, Modifier.padding(top = 24.dp))
                }
                SettingsSections(component)
            }
        }
    }
    SettingsDialogs(component)
}

/**
 * A muted label-style heading with 32 dp above and 8 dp below, added onto the caller's modifier.
 */
@Composable
fun SectionHeader(text: String, modifier: Modifier = Modifier) {
    StyledText(
            text,
            AppTheme.typography.label,
            modifier.padding(top = 32.dp, bottom = 8.dp),
            AppTheme.colors.muted.toComposeColor()
    )
}

/**
 * Stacks the account, health and app sections and a logout button, choosing which to show from the
 * component state and the Health Connect SDK status.
 */
@Composable
fun SettingsSections(component: SettingsComponent, modifier: Modifier = Modifier) {
    val state = component.state.collectAsState()
    val context = LocalContext.current
    Column(modifier) {
        val profile = state.value.profile
        // The account section appears only once a profile is loaded.
        if (profile != null) {
            // Both handlers are remembered, keyed on component and, for the first, context, so
            // AccountSection gets the same lambdas across recompositions.
            AccountSection(
                    profile,
                    remember(component, context) { SettingsActions(component, context, 2) },
                    remember(component) { SettingsCallbacks(component, 1) }
            )
        }
        // The SDK status is queried once per context rather than on every recomposition.
        val sdkStatus = remember(context) {
            // getSdkStatus reports whether the Health Connect provider named here is available on
            // this device.
            HealthConnectClient.getSdkStatus(context, "com.google.android.apps.healthdata")
        }
        // The health section is hidden only when Health Connect is unavailable.
        if (sdkStatus != HealthConnectClient.SDK_UNAVAILABLE) {
            // Any status other than SDK_UNAVAILABLE, including one that needs a provider update,
            // shows the section and is passed on to HealthSection.
            HealthSection(sdkStatus, state.value.isHealthConnectEnabled, component::revokeAllPermissions)
        }
        AppSection(component)
        // PrimaryButton fills the width here and never shows a spinner, since isLoading keeps its
        // false default.
        PrimaryButton(
                localizedString(Strings.logout),
                component::onLogoutClick,
                Modifier.padding(top = 8.dp, bottom = 24.dp)
        )
    }
}

/**
 * Start or continue button of the workout player, gated on the camera permission. A tap with the
 * permission granted calls onFinishClicked at once; otherwise it requests the permission, and the
 * result calls onFinishClicked when granted or onCameraDenied when refused.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun WorkoutActionButton(component: WorkoutPlayerComponent, modifier: Modifier) {
    // The result callback is remembered per component, so the permission state is not handed a new
    // lambda on each recomposition.
    val permissionState = rememberPermissionState(
            "android.permission.CAMERA",
            remember(component) { { granted: Boolean -> if (granted) component.onFinishClicked() else component.onCameraDenied() } }
    )
    val context = LocalContext.current
    val state = component.state.collectAsState()
    // The label follows isActive: continue once the workout has started, start before that.
    val text = if (state.value.workout.isActive) {
        localizedString(Strings.continueWorkout)
    } else {
        localizedString(Strings.startWorkout)
    }
    val isStarting = state.value.isStartLoading
    // The handler reads permissionState.status at tap time, so a grant made after composition is
    // seen without rebuilding it; isStartLoading turns the label into a spinner and drops taps.
    AccentButton(
            text,
            remember(state, component, context, permissionState) {
                { if (permissionState.status.isGranted) component.onFinishClicked() else permissionState.launchPermissionRequest() }
            },
            modifier,
            isLoading = isStarting
    )
}

/**
 * While dialogSlot holds a child, shows WorkoutAlertContent in a Dialog whose outside taps or back
 * press call onDismissDialog.
 */
@Composable
fun WorkoutAlerts(component: WorkoutPlayerComponent, state: WorkoutPlayerState) {
    AlertHost(component.dialogSlot, component::onDismissDialog) {
        WorkoutAlertContent(state, component)
    }
}

/**
 * App block: privacy policy and terms rows with handlers from SettingsActions at different
 * indices, a fixed version row and a feedback row in the accent colour handled by
 * SettingsCallbacks.
 */
@Composable
fun AppSection(component: SettingsComponent, modifier: Modifier = Modifier) {
    Column(modifier) {
        SectionHeader(localizedString(Strings.appSectionTitle))
        val context = LocalContext.current
        SettingsRow(
                title = localizedString(Strings.privacyPolicy),
                onClick = remember(component, context) { SettingsActions(component, context, 0) }
        )
        ListDivider(Modifier.fillMaxWidth())
        SettingsRow(
                title = localizedString(Strings.termsOfService),
                onClick = remember(component, context) { SettingsActions(component, context, 1) }
        )
        ListDivider(Modifier.fillMaxWidth())
        // No onClick, so this row is display-only and has no ripple.
        SettingsRow(
                title = localizedString(Strings.appVersion),
                value = "1.3.2",
                valueColor = AppTheme.colors.secondaryText.toComposeColor()
        )
        ListDivider(Modifier.fillMaxWidth())
        SettingsRow(
                title = localizedString(Strings.feedback),
                titleColor = AppTheme.colors.accent.toComposeColor(),
                onClick = remember(component) { SettingsCallbacks(component, 0) }
        )
    }
}

/**
 * Lazily lists the workout's exercises, with the item content built by ExerciseItems from the
 * current workout and component.
 */
@Composable
fun ExerciseList(component: WorkoutPlayerComponent, modifier: Modifier) {
    val workout = component.state.collectAsState().value.workout
    // The bottom padding leaves room for the last exercises to scroll clear of the overlaid
    // buttons and gradient.
    val contentPadding = PaddingValues(bottom = 92.dp)
    // The content lambda is rebuilt only when workout or component changes, so recompositions with
    // the same state reuse it.
    LazyColumn(
            modifier = modifier,
            contentPadding = contentPadding,
            content = remember(workout, component) { ExerciseItems(workout, component) }
    )
}
