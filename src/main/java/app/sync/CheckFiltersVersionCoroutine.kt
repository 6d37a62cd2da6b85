/*
 * Fetches filter options on the IO dispatcher and compares their version with the integer stored
 * under "version" in settings. A different version triggers reloadWorkouts. The type, level and
 * duration options are then copied into shared state. If content is already showing, filters are
 * reapplied, and the new version is stored last. Fetch failures are logged and not rethrown.
 */
package app.sync

import app.logging.AppLogger
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class CheckFiltersVersionCoroutine(
    private val component: WorkoutsFilterViewModel,
) {
    suspend fun run() {
        runCatching {
            withContext(Dispatchers.IO) {
                component.reviewRepository.fetchFilters()
            }
        }.onSuccess { response ->
            val serverVersion = response.version
            // A missing entry reads as 0, so on a first run any nonzero server version forces a
            // reload; for example, stored 0 and server 4 reloads.
            val storedVersion = component.settingsRepository.settings.getInt("version", 0)
            if (serverVersion != storedVersion) {
                component.reloadWorkouts()
            }
            component.state.update {
                it.copy(
                    allWorkoutTypes = response.workoutType.toImmutableList(),
                    allLevels = response.level.toImmutableList(),
                    allDurations = response.duration.toImmutableList(),
                )
            }
            // Duration filters match against these options, so a list filtered before they arrived
            // is filtered again.
            if (component.state.value.status is ContentStatus) component.applyFilters()
            // Stored only after the earlier steps finish, so an exception thrown inside onSuccess
            // leaves the old version in place, and the next check reloads again.
            component.settingsRepository.settings.edit().putInt("version", serverVersion).apply()
        }.onFailure { error ->
            AppLogger.error(
                "Workouts - can't get filters from settings",
                error,
            )
        }
    }
}
