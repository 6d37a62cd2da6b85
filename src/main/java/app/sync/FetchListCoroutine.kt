package app.sync

import app.lifecycle.getComponentScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reloads the workout list while the profile is refreshed alongside.
 */
internal suspend fun WorkoutsComponent.fetchList() {
    state.update { it.copy(isRefreshing = true) }

    // The profile loads concurrently in the component scope and is not awaited before the list
    // finishes.
    getComponentScope().launch { LoadProfileCoroutine(this@fetchList).run() }

    runCatching {
        withContext(Dispatchers.IO) {
            reviewRepository.fetchWorkouts()
        }
    }.onSuccess { workouts ->
        // The buffers take the new list, which is shown with the selected type and filters applied.
        _allWorkouts = workouts
        _filteredWorkouts = workouts
        state.update { it.copy(status = ContentStatus) }
        applyFilters()
    }.onFailure { handleError(it) }

    // Also reached on failure, because runCatching hands the exception to handleError.
    state.update { it.copy(isRefreshing = false) }
}
