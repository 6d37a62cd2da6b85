package app.auth

import kotlinx.coroutines.flow.update

/**
 * State updater for the email step: submits the entered email and, on success, passes it on to
 * [InjectedParams.onContinue].
 */
class EmailStateUpdater(private val viewModel: EmailViewModel) {
    /**
     * Submits the current email, toggling [EmailState.isLoading] around the work.
     * Errors are passed to the error reporter.
     */
    suspend fun update() {
        // The email is read once, so edits made during the check are not what gets sent.
        val email = viewModel.state.value.email
        viewModel.mutableState.update { it.copy(isLoading = true) }
        var toEmit: Throwable? = null
        try {
            viewModel.authRepository.checkEmail(email.content.text)
        } catch (e: Throwable) {
            toEmit = e
        }
        // onContinue runs only when checkEmail completed without throwing.
        if (toEmit == null) {
            viewModel.callbacks.onContinue(email.content.text)
        }
        toEmit?.also { viewModel.errorReporter.emitError(it) }
        // Reset after both success and a reported error.
        viewModel.mutableState.update { it.copy(isLoading = false) }
    }
}
