/*
 * Runs one UI action chosen by an integer kind. Each invoke casts the single stored target to the
 * type that kind expects and calls one navigation, dialog or loading action on it. Kinds 0 to 7
 * act on personal data and onboarding components, 8 to 12 on the export view model, 13 and 14 on
 * the activity calendar, 15 to 20 on the workouts filter view model, and the rest on the login
 * component. The kind and target must match, because a wrong target fails the cast with a
 * ClassCastException when invoked, not when constructed.
 */
package app.personaldata

import app.lifecycle.getComponentScope
import activity.calendar.ActivityCalendarComponent
import activity.calendar.Loading
import com.arkivanov.decompose.router.slot.dismiss
import app.profile.dialog.DialogConfig
import com.arkivanov.decompose.router.slot.activate
import app.profile.dialog.ExportViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import login.LogInComponent
import app.sync.CheckFiltersVersionCoroutine
import app.sync.LoadWorkoutsCoroutine
import app.sync.WorkoutsFilterViewModel
import app.sync.fetchPage
import java.time.LocalDate

public class ActionInvoker(
    private val kind: Int,
    private val target: Any,
) : () -> Unit {
    override fun invoke() {
        // Any kind outside 0 to 23, negative values included, falls to the else branch and calls
        // back on the login dialogs, so an unknown kind is never rejected.
        when (kind) {
            0 -> (target as PersonalDataComponent).dismissSheet()
            1 -> (target as PersonalDataComponent).dismissSheet()
            2 -> (target as OnboardingComponent).dependencies.openNameChange()
            3 -> {
                val onboarding = target as OnboardingComponent
                // The picker config copies the gender held in state at the moment of the call as
                // its initial selection; kinds 4 to 6 do the same for age, height and weight.
                onboarding.navigator.pushBottomSheetConfig(GenderPicker(onboarding.state.value.gender))
            }
            4 -> {
                val onboarding = target as OnboardingComponent
                onboarding.navigator.pushBottomSheetConfig(AgePicker(onboarding.state.value.age))
            }
            5 -> {
                val onboarding = target as OnboardingComponent
                onboarding.navigator.pushBottomSheetConfig(HeightPicker(onboarding.state.value.height))
            }
            6 -> {
                val onboarding = target as OnboardingComponent
                onboarding.navigator.pushBottomSheetConfig(WeightPicker(onboarding.state.value.weight))
            }
            7 -> (target as OnboardingComponent).navigator.dismissSheet()
            8 -> {
                val vm = target as ExportViewModel
                // The export runs in the component scope, so it is cancelled when the component is
                // destroyed.
                vm.getComponentScope().launch { vm.deleteAccount() }
            }
            9 -> (target as ExportViewModel).navigation.activate(DialogConfig.LogOut)
            10 -> (target as ExportViewModel).navigation.dismiss()
            11 -> (target as ExportViewModel).navigation.dismiss()
            12 -> (target as ExportViewModel).navigation.dismiss()
            13 -> (target as ActivityCalendarComponent).dependencies.back()
            14 -> {
                val cal = target as ActivityCalendarComponent
                cal.stateFlow.update {
                    // The date resets to today and status to Loading before the month loads,
                    // so the loading state shows until the load replaces it.
                    it.copy(selectedDate = LocalDate.now(), status = Loading)
                }
                cal.loadCurrentMonth()
            }
            15 -> (target as WorkoutsFilterViewModel).reloadWorkouts()
            16 -> (target as WorkoutsFilterViewModel).parentConfig.openProfile()
            17 -> (target as WorkoutsFilterViewModel).resetFilters()
            18 -> {
                val vm = target as WorkoutsFilterViewModel
                // fetchPage is a suspend call, so it is launched in the component scope rather
                // than called directly from this non-suspending invoke.
                vm.getComponentScope().launch { vm.fetchPage() }
            }
            19 -> (target as WorkoutsFilterViewModel).resetFilters()
            20 -> {
                val wf = target as WorkoutsFilterViewModel
                // The two coroutines are launched separately in the same scope, so the
                // filters-version check and the workout load run concurrently with no order
                // between them.
                wf.getComponentScope().launch { CheckFiltersVersionCoroutine(wf).run() }
                wf.getComponentScope().launch { LoadWorkoutsCoroutine(wf).run() }
            }
            21 -> (target as LogInComponent).dialogs.slot.dismiss()
            22 -> (target as LogInComponent).dialogs.slot.dismiss()
            23 -> (target as LogInComponent).dialogs.retry()
            else -> (target as LogInComponent).dialogs.back()
        }
    }
}
