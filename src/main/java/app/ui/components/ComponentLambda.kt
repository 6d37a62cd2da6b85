/*
 * Holds two captured arguments and an id, and on invocation calls the composable that id selects,
 * casting the arguments to the types that composable takes. In most branches the first argument is
 * a component or state and the second is a Modifier. Ids 5, 12, 14 and 28 are the exceptions and
 * take other pairs. Because the casts happen inside invoke, a wrong argument surfaces as
 * ClassCastException during composition, not when the object is built. invoke is @Composable, so
 * it can only be called from another composable.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import activity.state.ActivityComponent
import activity.calendar.ActivityCalendarComponent
import app.component.params.Banner
import app.component.params.BannerComponent
import app.data.DisplayData
import app.di3.DelegatingComponent
import app.auth.EmailStateUpdater
import app.email.EmailSubmitJob
import exercise_list.ExerciseListComponent
import exercise_list.ExerciseListState
import onboarding.ActionBar
import app.password.PasswordComponent
import app.paywall.ui.WorkoutCard
import app.paywall.ui.WorkoutCardData
import app.personaldata.OnboardingComponent
import app.profile.ProfileDetailsComponent
import auth.RequestConfigurator
import restorepassword.RestorePasswordComponent
import app.root.RootComponentImpl
import app.settings.SettingsComponent
import signup.DetailsComponent
import app.toggle.ToggleRowComponent
import app.ui.common.DialogState
import app.ui.common.WorkoutListScreenComposables
import app.ui.common.subscribeDialog
import app.ui.compose.ComposeScreenComposable
import app.ui.compose.ExitConfirmation
import app.ui.compose.ToggleRow
import app.ui.compose.WorkoutDetailsCard
import app.ui.content.ScreenContent
import app.ui.dialogs.EmailDialog
import app.ui.dialogs.VideoPlayer
import app.ui.dialogs.WorkoutSummaryDialog
import app.ui.email.EmailStateContent
import app.ui.exercise.DelegatingContent
import app.ui.exercise.ExerciseDetailsViewComposable
import app.ui.filters.WorkoutsFilterScreen
import app.ui.main.AppContainer
import app.ui.main.OnboardingScreenComposable
import app.ui.profile.RevokedPermissionsView
import app.ui.profile.details.ProfileUserDetailsComposable
import app.ui.screens.ActivityCalendarScreenComposable
import app.ui.screens.DashboardScreenComposable
import app.ui.screens.DisplayDataView
import app.ui.screens.PasswordDialog
import app.ui.screens.RequestConfiguratorScreen
import app.ui.screens.UserDetailsContent
import app.ui.settings.SettingsScreenComposable
import app.userdetails.UserDetailsState
import app.userprofile.AvatarPickerDialog
import app.userprofile.UserComponent
import app.util.SelectedFilters
import app.video.VideoState
import app.workouts.EmptyWorkoutsView
import app.workouts.WorkoutListComponent
import app.workouts.WorkoutsComponent
import app.sync.WorkoutsFilterViewModel
import app.workouts.responses.WorkoutResponse

/**
 * Re-runs the composable selected by [id] with the captured arguments.
 */
private class ComponentLambda(
    private val p1: Any,
    private val p2: Any,
    val i: Int,
    private val id: Int,
) {

    /**
     * Emits nothing itself; all UI comes from the single composable call in the chosen branch.
     */
    @Composable
    operator fun invoke() {
        // Any id outside 0 to 28, negative ones included, falls through to the last branch, which
        // renders profile user details from a ProfileDetailsComponent and a Modifier.
        when(id){
            0-> {
                // Ids 0 to 4 share one form: a component cast to its screen's type, then the
                // Modifier.
                AppContainer(p1 as RootComponentImpl, p2 as Modifier)
            }
            1->{
                EmailStateContent(p1 as EmailStateUpdater, p2 as Modifier)
            }
            2->{
                PasswordDialog(p1 as PasswordComponent, p2 as Modifier)
            }
            3->{
                ComposeScreenComposable(p1 as RestorePasswordComponent, p2 as Modifier)
            }
            4 -> {
                EmailDialog(p1 as EmailSubmitJob, p2 as Modifier)
            }
            // Here the second argument is a composable lambda handed to subscribeDialog on the
            // DialogState, rather than a Modifier.
            5 -> (p1 as DialogState).subscribeDialog(p2 as @Composable (Any) -> Unit)
            6 -> DelegatingContent(p1 as DelegatingComponent, p2 as Modifier)
            7 -> UserDetailsContent(p1 as UserDetailsState, p2 as Modifier)
            8 -> RequestConfiguratorScreen(p1 as RequestConfigurator, p2 as Modifier)
            9 -> WorkoutsFilterScreen(p1 as WorkoutsFilterViewModel, p2 as Modifier)
            10 -> { ToggleRow(p1 as ToggleRowComponent, p2 as Modifier) }
            11 -> { VideoPlayer(p1 as VideoState, p2 as Modifier) }
            // Id 12 passes no Modifier: the second argument is the list's state, given by name
            // alongside the component.
            12 -> ExitConfirmation(
                component = p1 as ExerciseListComponent,
                state = p2 as ExerciseListState
            )

            13 -> { WorkoutDetailsCard(p1 as WorkoutResponse, p2 as Modifier) }
            // The second argument is cast to a star-projected HashSet, so only the set type is
            // checked at run time, not its element type.
            14 -> q0.c_2.Q(p1 as SaveableStateHolder, p2 as HashSet<*>)
            15 -> { AvatarPickerDialog(p1 as UserComponent, p2 as Modifier) }
            // Here the first argument is the receiver whose own Content function is called, rather
            // than an argument to a top-level composable.
            16 -> (p1 as ScreenContent).Content(p2 as Modifier)
            17 -> { OnboardingScreenComposable(p1 as DetailsComponent, p2 as Modifier) }
            18 -> DashboardScreenComposable(p1 as ActionBar, p2 as Modifier)
            19 -> RevokedPermissionsView(p1 as SelectedFilters, p2 as Modifier)
            20 -> DisplayDataView(p1 as DisplayData, p2 as Modifier)
            21 -> WorkoutListScreenComposables(p1 as WorkoutListComponent, p2 as Modifier)
            22 -> { Banner(p1 as BannerComponent, p2 as Modifier) }
            23 -> WorkoutCard(p1 as WorkoutCardData, p2 as Modifier)
            24 -> { WorkoutSummaryDialog(p1 as ActivityComponent, p2 as Modifier) }
            25 -> { SettingsScreenComposable(p1 as SettingsComponent, p2 as Modifier) }
            26 -> { ActivityCalendarScreenComposable(p1 as OnboardingComponent, p2 as Modifier) }
            27 -> { ExerciseDetailsViewComposable(p1 as ActivityCalendarComponent, p2 as Modifier) }
            // The first argument is the receiver of EmptyWorkoutsView, and the second is a
            // WorkoutsComponent, not a Modifier.
            28 -> { (p1 as B.i_2).EmptyWorkoutsView(p2 as WorkoutsComponent) }
            else -> ProfileUserDetailsComposable(p1 as ProfileDetailsComponent, p2 as Modifier)
        }
    }

}
