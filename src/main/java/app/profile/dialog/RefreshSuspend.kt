package app.profile.dialog

import kotlinx.coroutines.flow.update

private class RefreshSuspend(private val viewModel: ExportViewModel) {
    private suspend fun invoke() {
        viewModel.state.update { it.copy(isRefreshing = true) }
        // Failures are reported rather than thrown, so isRefreshing is always reset to false.
        runCatching {
            viewModel.apiClient.refresh()

        }.onFailure { viewModel.errorReporter.emitError(it) }
        viewModel.state.update { it.copy(isRefreshing = false) }
    }
}
