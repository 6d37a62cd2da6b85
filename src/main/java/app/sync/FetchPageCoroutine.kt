package app.sync

import com.arkivanov.decompose.router.slot.dismiss
import workout.WorkoutData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Finishes the current workout, reports the result to the parent and navigates on.
 */
internal suspend fun WorkoutsComponent.fetchPage() {
    // The loading flag is raised before the request and is lowered below whether finishing
    // succeeds or fails.
    state.update { it.copy(isFinishLoading = true) }

    runCatching {
        withContext(Dispatchers.IO) {
            reviewRepository.finishWorkout()
        }
    }
        .onSuccess {
            val response = dateFormatter.toResultModel(it)
            // The finished workout is the running one; without it in the list there is nothing to report.
            _allWorkouts.firstOrNull { workout -> workout.isActive }?.let { workout ->
                parentConfig.openWorkout(
                    WorkoutData(
                        workout,
                        result = response
                    )
                )
            }
        }
        .onFailure { e -> errorHandler.emitError(e) }

    state.update { it.copy(isFinishLoading = false) }

    // Navigation happens after either outcome, including when finishing failed.
    navigationSlot.store.dismiss()
}
