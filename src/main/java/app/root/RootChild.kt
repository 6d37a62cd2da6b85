/*
 * Wraps each root screen's component in a variant of one sealed interface, so the root's content
 * can switch over them exhaustively.
 */
package app.root

import activity.calendar.ActivityCalendarComponent
import app.di3.DelegatingComponent
import app.personaldata.OnboardingComponent
import app.userdetails.UserDetailsComponent
import features.main.navigation.ScheduleComponent
import login.LogInComponent
import onboarding.ActionBar
import restorepassword.RestorePasswordComponent
import signup.DetailsComponent
import workout.WorkoutFlowComponent

/** What a root configuration shows: its component; [RootNavigatorDelegate] is the paywall. */
sealed interface RootChild {
    class Welcome(val component: ActionBar) : RootChild
    class LogIn(val component: LogInComponent) : RootChild
    class SignUp(val component: DetailsComponent) : RootChild
    class RestorePassword(val component: RestorePasswordComponent) : RootChild
    class Main(val component: ScheduleComponent) : RootChild
    /**
     * The internal constructor and field keep WorkoutFlowComponent from being built or read
     * outside this module, and the same holds for Calendar.
     */
    class Workout internal constructor(internal val component: WorkoutFlowComponent) : RootChild
    class UserDetails(val component: UserDetailsComponent) : RootChild
    class Calendar internal constructor(internal val component: ActivityCalendarComponent) : RootChild
    class PersonalData(val component: OnboardingComponent) : RootChild

    /** The sign-up name step's component, whose continue saves the name (app.personaldata.ChangeNameParams). */
    class ChangeName(val component: DelegatingComponent) : RootChild
    /**
     * A plain object, since the force-update screen carries no component.
     */
    data object ForceUpdate : RootChild
}
