/*
 * Keeps a coroutine scope as an InstanceKeeper instance, so destroying the instance cancels every
 * coroutine running in that context.
 */
package app.session.flows

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import kotlinx.coroutines.cancel

/** A [CoroutineScope] over the given [coroutineContext]. */
internal class ContextScopeHolder(
    override val coroutineContext: CoroutineContext
) : CoroutineScope,
    InstanceKeeper.Instance {
    override fun onDestroy() {
        coroutineContext.cancel()
    }
}
