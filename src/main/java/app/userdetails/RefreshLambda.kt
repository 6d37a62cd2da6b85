/*
 * Reloads the user's activity with the refreshing flag raised, and reports any failure instead of
 * replacing the content already shown.
 */
package app.userdetails

import kotlinx.coroutines.flow.update

        internal suspend fun UserDetailsComponent.RefreshLambda() {
            mutableState.update { it.copy(isRefreshing = true) }
            try {
                loadActivity()
            } catch (e: Throwable) {
                errorHandler.emitError(e)
            }
            // This is reached after a success and after a caught failure, so the flag clears in
            // both cases.
            mutableState.update { it.copy(isRefreshing = false) }
        }
