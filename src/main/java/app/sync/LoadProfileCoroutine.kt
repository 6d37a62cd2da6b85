/*
 * Asks apiClient to load the profile and discards the result here; any thrown error is logged
 * under a workouts tag instead of propagating.
 */
package app.sync

import app.logging.AppLogger

internal class LoadProfileCoroutine(
    private val component: WorkoutsFilterViewModel,
) {
    suspend fun run() {
        runCatching {
            component.apiClient.loadProfile()
        }.onFailure { error ->
            AppLogger.error(
                "Workouts - load profile",
                error,
            )
        }
    }
}
