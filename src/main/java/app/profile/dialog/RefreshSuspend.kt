/*
 * Sets the refreshing flag, refreshes through the API client, reports any failure, and then clears
 * the flag.
 */
package app.profile.dialog

import kotlinx.coroutines.flow.update

internal class RefreshSuspend(private val viewModel: ExportViewModel) {
    suspend fun invoke() {
        viewModel.state.update { it.copy(isRefreshing = true) }
        // Catching the failure means the reset below still runs, so isRefreshing is not left true.
        runCatching {
            viewModel.apiClient.refresh()

        }.onFailure { viewModel.errorReporter.emitError(it) }
        viewModel.state.update { it.copy(isRefreshing = false) }
    }
}
