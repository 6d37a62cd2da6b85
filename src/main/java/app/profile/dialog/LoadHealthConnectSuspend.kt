/*
 * Revokes all Health Connect permissions and then marks Health Connect disabled in state; if
 * revoking throws, the state is left unchanged.
 */
package app.profile.dialog

import kotlinx.coroutines.flow.update

internal class LoadHealthConnectSuspend(private val viewModel: ExportViewModel) {
    suspend fun invoke() {
        viewModel.healthRepository.getClient()
            .permissionController
            .revokeAllPermissions()

        viewModel.state.update { it.copy(isHealthConnectEnabled = false) }
    }
}
