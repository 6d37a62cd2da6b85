/*
 * Acts as the exception handler of the workout's coroutine context. It is registered under the
 * CoroutineExceptionHandler key, which is how coroutines find it. An uncaught failure there
 * switches the component into its error state.
 */
package app.workout.webview

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Shows the error state when loading or finishing the workout fails. */
class WorkoutCoroutineScope(private val component: WorkoutComponent) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Both flags are set in one atomic update, so the state never shows an error while it is
        // still finishing.
        component.state.update { it.copy(hasError = true, isFinishing = false) }
    }
}
