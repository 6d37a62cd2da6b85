/*
 * Requests a new code and, on success, restarts the resend countdown in the component scope.
 */
package app.component

import app.lifecycle.getComponentScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ResendCodeLambda(
    private val holder: LifecycleComponent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A failed resend is reported; the countdown restarts only after success.
        runCatching { holder.store.resendCode(holder.tag) }.onFailure { holder.repository.emitError(it); return }
        // Cancelling the previous countdown first keeps two timers from updating state at once.
        holder.job?.cancel()

        holder.job = holder.getComponentScope().launch(block = CountdownLambda(holder))
    }
}
