package app.session.flows

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** A [CoroutineScope] over the given [coroutineContext]. */
internal class ContextScopeHolder(
    override val coroutineContext: CoroutineContext
) : CoroutineScope,
    b5.a_2 {
    /**
     * Acts on this scope's own coroutineContext, as exposed above.
     */
    override fun b() {
        zc.H_2.j(coroutineContext)
    }
}
