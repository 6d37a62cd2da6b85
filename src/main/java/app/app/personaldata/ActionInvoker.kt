package app.personaldata

import androidx.lifecycle.viewModelScope
import activity.calendar.ActivityCalendarComponent
import calendar.LoadingState
import com.arkivanov.decompose.router.slot.dismiss
import app.profile.dialog.DialogConfigLogOut
import app.profile.dialog.ExportViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import login.LogInComponent
import app.sync.WorkoutsFilterViewModel
import java.time.LocalDate

/**
 * Each kind selects one action, and target must be the type that branch casts to, or invoke throws
 * ClassCastException. Any kind not listed, including negatives and values above 23, falls through
 * to the LogInComponent back branch.
 */
public class ActionInvoker(
    private val kind: Int,
    private val target: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as PersonalDataComponent).dismissSheet()
            1 -> (target as PersonalDataComponent).dismissSheet()
            2 -> (target as OnboardingComponent).dependencies.openNameChange()
            3 -> {
                val onboarding = target as OnboardingComponent
                // State is read when the action runs, not when the invoker is built, so the picker
                // opens with the latest value.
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
                // The export runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                vm.viewModelScope.launch { vm.export() }
            }
            9 -> (target as ExportViewModel).navigation.show(DialogConfigLogOut)
            10 -> (target as ExportViewModel).navigation.slot.dismiss()
            11 -> (target as ExportViewModel).navigation.slot.dismiss()
            12 -> (target as ExportViewModel).navigation.slot.dismiss()
            13 -> (target as ActivityCalendarComponent).dependencies.back()
            14 -> {
                val cal = target as ActivityCalendarComponent
                cal.state.update {
                    // The date resets to today and content to LoadingState before the month loads,
                    // so the loading state shows until the load replaces it.
                    it.copy(selectedDate = LocalDate.now(), content = LoadingState)
                }
                cal.loadCurrentMonth()
            }
            15 -> (target as WorkoutsFilterViewModel).reloadWorkouts()
            16 -> (target as WorkoutsFilterViewModel).parentConfig.back()
            17 -> (target as WorkoutsFilterViewModel).resetFilters()
            18 -> {
                val vm = target as WorkoutsFilterViewModel
                vm.viewModelScope.launch { vm.fetchPage() }
            }
            19 -> (target as WorkoutsFilterViewModel).resetFilters()
            20 -> {
                val wf = target as WorkoutsFilterViewModel
                // The two loads are separate coroutines, so they run concurrently and neither
                // waits on the other.
                wf.viewModelScope.launch { wf.loadFilters() }
                wf.viewModelScope.launch { wf.loadWorkouts() }
            }
            21 -> (target as LogInComponent).navigation.slot.dismiss()
            22 -> (target as LogInComponent).navigation.slot.dismiss()
            23 -> (target as LogInComponent).dialogs.retry()
            else -> (target as LogInComponent).dialogs.back()
        }
    }
}
