// Stands for kotlinx.coroutines' BuildersKt/JobKt as R8 merged them (R8-minified name zc.H_2):
// A is launch() in its default-argument form (a null context or start means the default), j is
// JobKt.cancel(context) (its one user, a retained scope, calls it when destroyed).
package zc

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object H_2 {
    /** [block] is a suspend lambda of arity 2 (scope, continuation). */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun A(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)

    @JvmStatic fun j(context: CoroutineContext) = context.cancel()
}
