package app.session.flows

import kotlinx.coroutines.CoroutineScope

/**
 * Replaces the value of [PermissionState.granted] with a fresh permission check, retrying the
 * compare-and-set until it succeeds.
 */
internal class ValueUpdateCoroutine(
    private val outer: PermissionState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = outer.granted
        while (true) {
            val current = state.value
            // The check runs again on every pass, so a retry after a concurrent change stores a
            // fresh result.
            val newValue = outer.checker
                .hasAllPermissions()
            if (state.compareAndSet(current, newValue)) break
        }
    }
}
