// Stands for Compose's snapshot state observer (observe = run a block, recording what it reads for
// an owner, and call back when that state changes).
package observers

import state.StateSource

interface ObserverRegistry {
    fun observe(onChanged: () -> Any?, owner: ObserverOwner, source: StateSource)
}
