/*
 * Acts as a no-argument callback whose integer kind picks one action, after casting the untyped
 * receiver to the type that action needs. Most kinds delegate at once to a navigation call, a
 * params callback or a component method. A few launch coroutines and keep the Job so that a repeat
 * tap cancels the earlier run. Any kind outside 0 to 27 dismisses a PersonalDataComponent's sheet,
 * and a receiver of the wrong type fails with a cast error only when invoked.
 */
package app.ui.sheet

import activity.state.ActivityComponent
import signup.DetailsComponent
import app.feedback.ErrorReportAction
import app.feedback.FeedbackComponent
import app.onboarding.BackupViewModel
import app.onboarding.ChartViewModel
import app.onboarding.OfferingsLoadAction
import app.onboarding.PaywallLoadAction
import app.personaldata.PersonalDataComponent
import app.session.flows.SessionScope
import onboarding.ActionBar
import app.component.params.BannerComponent
import app.userprofile.AgePickerConfig
import app.userprofile.GenderPickerConfig
import app.userprofile.HeightPickerConfig
import app.userprofile.UserComponent
import app.userprofile.WeightPickerConfig
import app.util.UiHelpers
import app.workout.webview.StartupCoroutine
import app.workout.webview.WorkoutComponent
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.pop
import friends.FriendsComponent
import friends.FriendsStateHolder
import kotlinx.coroutines.launch

/**
 * Bound callbacks of several components; [kind] selects which one runs on [receiver].
 */
internal class ActionReference(
    private val kind: Int,
    private val receiver: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kinds 0 to 3 open a picker sheet seeded with the current value, so the picker starts
            // at what the user already has.
            0 -> (receiver as UserComponent).rootComponent.showSheet(
                GenderPickerConfig((receiver as UserComponent).state.value.gender)
            )
            1 -> (receiver as UserComponent).rootComponent.showSheet(
                AgePickerConfig((receiver as UserComponent).state.value.age)
            )
            2 -> (receiver as UserComponent).rootComponent.showSheet(
                HeightPickerConfig((receiver as UserComponent).state.value.height)
            )
            3 -> (receiver as UserComponent).rootComponent.showSheet(
                WeightPickerConfig((receiver as UserComponent).state.value.weight)
            )
            4 -> (receiver as UserComponent).rootComponent.onBack()
            5 -> (receiver as DetailsComponent).host.navigation.pop()
            6 -> (receiver as DetailsComponent).reload()
            7 -> (receiver as ActionBar).params.onBackClick.invoke()
            8 -> (receiver as ActionBar).params.onActionClick.invoke()
            // Kinds 9 and 10 do the same thing, as do 13 and 15, 20 and 22, and 23 and 24.
            9 -> (receiver as FeedbackComponent).params.closeWorkotFlow.invoke()
            10 -> (receiver as FeedbackComponent).params.closeWorkotFlow.invoke()
            // Any send still running is cancelled before the new one is launched and its Job is
            // stored, so a repeated tap replaces the earlier send instead of adding a second.
            11 -> {
                (receiver as FeedbackComponent).feedbackJob?.cancel(null)
                (receiver as FeedbackComponent).feedbackJob = UiHelpers.getComponentScope(
                    receiver as FeedbackComponent
                ).launch { ErrorReportAction(receiver as FeedbackComponent).run() }
            }
            12 -> (receiver as BannerComponent).params.onClose.invoke()
            13 -> (receiver as WorkoutComponent).slot.slotNavigation.dismiss()
            // The component's scope property is passed as the context argument of launch on the
            // component scope.
            14 -> UiHelpers.getComponentScope(receiver as WorkoutComponent).launch((receiver as WorkoutComponent).scope) { StartupCoroutine(
                receiver as WorkoutComponent
            ).run() }
            15 -> (receiver as WorkoutComponent).slot.slotNavigation.dismiss()
            16 -> (receiver as c.D_2).h()
            17 -> (receiver as c.D_2).h()
            18 -> (receiver as ActivityComponent).params.onBack.invoke()
            19 -> (receiver as ActivityComponent).slot.navigation.dismiss()
            20 -> (receiver as FriendsComponent).refresh()
            // Unlike 23 and 24, the receiver here is the state holder itself rather than a
            // FriendsComponent's child.
            21 -> (receiver as FriendsStateHolder).stateSaver.pop()
            22 -> (receiver as FriendsComponent).refresh()
            23 -> (receiver as FriendsComponent).childComponent.stateSaver.pop()
            24 -> (receiver as FriendsComponent).childComponent.stateSaver.pop()
            25 -> UiHelpers.getComponentScope(receiver as ChartViewModel).launch { PaywallLoadAction(
                receiver as ChartViewModel
            ).run() }
            26 -> (receiver as BackupViewModel).params.onClose.invoke()
            // The previous offerings Job is cancelled before a new load starts in SessionScope.
            // onClose is then called right after launching, without waiting for the load to
            // finish.
            27 -> {
                (receiver as BackupViewModel).offeringsJob?.cancel(null)
                (receiver as BackupViewModel).offeringsJob = SessionScope.launch { OfferingsLoadAction(
                    receiver as BackupViewModel
                ).run() }
                (receiver as BackupViewModel).params.onClose.invoke()
            }
            else -> (receiver as PersonalDataComponent).dismissSheet()
        }
    }
}
