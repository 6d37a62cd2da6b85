/*
 * Screen logic for a workout's exercise list. It keeps a state flow seeded from the injected
 * workout data and two slot navigators, one for a bottom sheet and one for a dialog. Click
 * handlers run repository calls in the component scope, toggle loading flags around each request,
 * forward failures to the error reporter and pass results to the callbacks in params.
 */
package exercise_list

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import app.workouts.network.ReviewRepository
import app.error.ErrorReporter
import exercise_list.ExerciseListNavigator.BottomSheetConfig
import exercise_list.ExerciseListNavigator.DialogConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.lifecycle.getComponentScope
import app.workout.mapper.DateFormatter

class ExerciseListComponent(val params: InjectedParams, val errorHandler: ErrorReporter, val mapper: DateFormatter, val repository: ReviewRepository) : ComponentContext by params.componentContext {

    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    /**
     * Each slot's child is its config. The distinct keys keep the two slots' saved state apart,
     * and a back press dismisses an open slot.
     */
    internal val bottomSheetSlot = childSlot(
        source = bottomSheetNavigation,
        serializer = BottomSheetConfig.serializer(),
        key = "bottom_sheet",
        handleBackButton = true,
        childFactory = { config, _ -> config },
    )

    private val dialogNavigation = SlotNavigation<DialogConfig>()

    internal val dialogSlot = childSlot(
        source = dialogNavigation,
        serializer = DialogConfig.serializer(),
        key = "dialog",
        handleBackButton = true,
        childFactory = { config, _ -> config },
    )

    /**
     * A null hasActiveWorkout counts as false, so the bottom sheet in onFinishClicked appears only
     * on an explicit true.
     */
    internal val state = MutableStateFlow(
        ExerciseListState(
            workout = params.workoutData.workout,
            isStartLoading = false,
            isFinishLoading = false,
            isHasActiveWorkout = params.workoutData.hasActiveWorkout ?: false,
            subscription = params.workoutData.subscription,
        )
    )

    internal fun onFinishClicked() {
        // Only an inactive workout while another is running asks the user first. Both other cases
        // send the request at once.
        if (params.workoutData.workout.isActive) {
            finishWorkout()
        } else if (state.value.isHasActiveWorkout) {
            // another workout is still running: let the user decide in the bottom sheet
            bottomSheetNavigation.activate(BottomSheetConfig.FinishWorkout)
        } else {
            finishWorkout()
        }
    }

    /**
     * Sends the workout id to repository.startWorkout and, on success, opens the returned active
     * id and url. isStartLoading is reset after success or failure alike.
     */
    internal fun finishWorkout() {
        getComponentScope().launch {
            state.update { it.copy(isStartLoading = true) }
            val response = runCatching { repository.startWorkout(params.workoutData.workout.id) }
            response.getOrNull()?.let {
                params.openWorkout(it.activeWorkoutId, it.url)
            }
            response.exceptionOrNull()?.let { errorHandler.emitError(it) }
            state.update { it.copy(isStartLoading = false) }
        }
    }

    fun onBackClick() = params.onBack()

    /** Finishes the running workout ([WorkoutLoadJob]). */
    fun onFinishWorkoutClick() {
        // Launched, not awaited, so the click returns at once. The job sets and clears
        // isFinishLoading itself.
        getComponentScope().launch { WorkoutLoadJob(this@ExerciseListComponent) }
    }

    /** The camera was refused: the dialog tells why the workout needs it. */
    fun onCameraDenied() = dialogNavigation.activate(DialogConfig.CameraRationale)

    fun onDismissDialog() = dialogNavigation.dismiss()

    fun onDismissBottomSheet() = bottomSheetNavigation.dismiss()
}
