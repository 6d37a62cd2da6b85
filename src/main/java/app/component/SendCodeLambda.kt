package app.component

import app.ui.DispatchPolicy
import app.util.isHttpBadRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class SendCodeLambda(
    private val holder: LifecycleComponent,
    private val emailAddress: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        // Input is disabled during validation so a code can't be submitted twice.
        holder.state.update { it.copy(isEnabled = false, inputState = DispatchPolicy.Standard) }

        // Any throwable from validatePin goes to onFailure instead of propagating.
        runCatching {
            holder.store.validatePin(holder.tag, emailAddress)
        }.onSuccess {
            holder.state.update {
                it.copy(
                    inputState = DispatchPolicy.Success
                )
            }
            // Success stays visible for 1.5 s before onNext moves on.
            delay(1500)
            holder.config.onNext(emailAddress)
        }.onFailure {
            if (!isHttpBadRequest(it)) {
                // Whatever the error is, if this is not a bad request, it should be handled outside of this component
                holder.state.update {
                    it.copy(
                        code = "",
                        inputState = DispatchPolicy.Standard
                    )
                }
                // The code is cleared before handing the error off.
                holder.repository.emitError(it)
            } else {
                // A bad request means an invalid pin, so show the error, then clear the input and let them retry
                holder.state.update {
                    it.copy(
                        inputState = DispatchPolicy.Error
                    )
                }
                // The error stays visible for 1.5 s before the input is cleared.
                delay(1500)
                holder.state.update {
                    it.copy(
                        code = "",
                        inputState = DispatchPolicy.Standard
                    )
                }
            }

        }

        // Runs after both branches, since runCatching never rethrows.
        holder.state.update { it.copy(isEnabled = true) }
    }
}
