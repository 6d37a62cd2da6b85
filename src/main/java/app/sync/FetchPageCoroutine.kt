package app.sync

import app.events.WorkoutEvent
import app.workouts.mappers.DateFormatter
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
            repository.finishWorkout()
        }
    }
        .onSuccess {
            val response = DateFormatter.format(it)
            parentConfig.onEvent(
                WorkoutEvent(
                    visibleWorkouts.first(),
                    completedDate = response
                )
            )
        }
        .onFailure { e -> errorHandler.handle(e) }

    state.update { it.copy(isFinishLoading = false) }

    // Navigation happens after either outcome, including when finishing failed.
    navigation.navigator.popBackStack(WorkoutsRoute(0), PopUpToInclusive)
}
