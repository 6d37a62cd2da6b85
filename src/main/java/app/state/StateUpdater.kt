package app.state

import callback.Callback2
import kotlin.jvm.internal.Ref
import lifecycle.LifecycleState
import store.StateStore
import util.minComparable

// Stores the new state in its own slot and applies it, combined with the other slot's state, to the owner
class StateUpdater(
    val state1: Ref.ObjectRef<LifecycleState>,
    val owner: StateStore,
    val state2: Ref.ObjectRef<LifecycleState>,
    val branch: Int,
) : Callback2<LifecycleState, Unit> {
    /**
     * Every branch value runs the same steps, so branch does not change the result.
     */
    override fun invoke(it: LifecycleState) =
        when (branch) {
            0 -> {
                // Store the value before applying, so the shared slot already holds it when
                // combined later.
                state1.element = it
                owner.applyState((it minComparable state2.element))
            }

            else -> {
                state1.element = it
                owner.applyState((it minComparable state2.element))
            }
        }
}
