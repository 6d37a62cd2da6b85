/*
 * A resumable two-step routine that makes the 500L call with itself as continuation and, once that
 * completes, sets videoState to VideoLoadState.Success; label records which step to resume at.
 */
package app.ui.components2

import Q.BooleanStateCell
import ic.BiFactory

class DelayedStateSetter(
    val videoState: BooleanStateCell,
    completion: Zb.d_2?,
) : bc.j(2, completion), BiFactory {
    var label: Int = 0

    /**
     * Returns a fresh instance with label 0 and the same videoState, which invoke then starts with
     * Unit.
     */
    override fun create(value: Any?, completion: Zb.d_2): Zb.d_2 {
        return DelayedStateSetter(videoState, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as zc.E_2, completion as Zb.d_2) as DelayedStateSetter).invokeSuspend(Unit)
    }

    // Waits 500 ms, then marks the video as loaded
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = ac.a_2.COROUTINE_SUSPENDED
        val step = this.label
        if (step != 0) {
            if (step != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Q4.c_2.N(result)
        } else {
            Q4.c_2.N(result)
            // Set before the call so that a later resume takes the step 1 branch and goes straight
            // to writing Success; any other label throws.
            this.label = 1
            if (zc.H_2.l(500L, this) == suspended) {
                return suspended
            }
        }
        val success = VideoLoadState.Success
        videoState.setValue(success)
        return Unit
    }
}
