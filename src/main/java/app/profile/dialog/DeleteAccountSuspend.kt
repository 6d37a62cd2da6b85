/*
 * Deletes the account. It shows the loading dialog, runs the user removal on the IO dispatcher,
 * reports any exception, signals the root event channel only on success, and then clears the
 * dialog.
 */
package app.profile.dialog

import app.auth3.RemoveUserCall
import app.root.RootComponentImpl
import com.arkivanov.decompose.router.slot.activate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeleteAccountSuspend(private val viewModel: ExportViewModel) {

    suspend fun invoke() {
        viewModel.navigation.activate(DialogConfig.DeleteAccountLoading)

        val call = runCatching {
            withContext(Dispatchers.IO, RemoveUserCall(viewModel.authRepository))
        }

        (call.exceptionOrNull())?.let { viewModel.errorReporter.emitError(it) }

        if (call.isSuccess) {
            RootComponentImpl.eventChannelConfig.send(Unit)
        }

        // Runs whether or not removal failed, setting the slot configuration to null so the
        // loading dialog closes.
        viewModel.navigation.navigate({ null }, { _, _ -> })
    }
}
