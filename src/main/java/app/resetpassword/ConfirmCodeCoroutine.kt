/*
 * Sends the new password with the email and code from params, and sets isLoading around the
 * request. On success it calls onContinue. A failure goes to errorHandler instead of being thrown.
 */
package app.resetpassword

class ConfirmCodeCoroutine(val owner: NewPasswordComponent) {
    suspend operator fun invoke() {
        with(owner) {
            val state = mutableState
            val store = stateFlow
            // Retry until the loading flag is published atomically
            do {
                val oldState = state.value
            } while (
                !state.compareAndSet(
                    expect = oldState,
                    update = store.value.copy(isLoading = true)
                )
            )
            // runCatching turns a thrown failure into a Result, so the loading reset below still
            // runs.
            val result = runCatching {
                authRepository.resetPassword(
                    params.email,
                    params.code,
                    store.value.password.text
                )
            }
            if (result.isSuccess) {
                params.onContinue()
            }
            result.exceptionOrNull()?.let { errorHandler.emitError(it) }
            // This runs for both outcomes, and on success only after onContinue has returned.
            do {
                val oldState = state.value
            } while (
                !state.compareAndSet(
                    expect = oldState,
                    update = store.value.copy(isLoading = false)
                )
            )
        }
    }
}
