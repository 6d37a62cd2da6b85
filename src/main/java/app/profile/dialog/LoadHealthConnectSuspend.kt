package app.profile.dialog

import kotlinx.coroutines.flow.update

private class LoadHealthConnectSuspend(private val viewModel: ExportViewModel) {
    suspend fun invoke() {
        viewModel.healthRepository.getClient()
            .c()
            .e()

        // Reached only if both client calls complete without throwing.
        viewModel.stepStore.state.update { false }
    }
}
