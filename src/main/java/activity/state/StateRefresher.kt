/*
 * Runs a remote activity sync with the isRefreshing flag set, waiting for the sync job to finish.
 */
package activity.state

import kotlinx.coroutines.flow.update

class StateRefresher(
    private val component: ActivityComponent
) {
    suspend fun refresh() {
        setRefreshing(true)
        try {
            component.activityRepository.launchSync().join()
        } catch (e: Throwable) {
            component.errorHandler.emitError(e)
        }
        // This line runs after a failure too, because errors are reported and not rethrown.
        setRefreshing(false)
    }

    private fun setRefreshing(isRefreshing: Boolean) {
        component.state.update { it.copy(isRefreshing = isRefreshing) }
    }
}
