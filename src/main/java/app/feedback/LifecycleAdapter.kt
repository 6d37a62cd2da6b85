/*
 * Maps Essenty lifecycle callbacks onto one of several behaviours chosen by the integer kind,
 * casting the untyped target to the type that kind expects. Kind 1 forwards each callback as the
 * lifecycle state it leaves the component in. Kind 0, and every kind outside 0 to 4, starts
 * background work on each onStart. Every other pairing of kind and callback does nothing. A target
 * of the wrong type fails with a cast error only when that callback fires.
 */
package app.feedback

import app.lifecycle.getComponentScope
import app.sync.WorkoutsFilterViewModel
import app.sync.CheckFiltersVersionCoroutine
import app.sync.LoadWorkoutsCoroutine
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.launch

/**
 * Lifecycle callbacks shared by several components; [kind] selects the behaviour and [target] is what it acts on.
 */
@Suppress("UNCHECKED_CAST")
internal class LifecycleAdapter(
    private val kind: Int,
    private val target: Any
) : Lifecycle.Callbacks {

    constructor(lifecycle: Lifecycle, componentContext: ComponentContext, kind: Int) : this(kind, componentContext)

    override fun onCreate() {
        when (kind) {
            1 -> (target as (Lifecycle.State) -> Unit).invoke(Lifecycle.State.CREATED)
        }
    }

    override fun onDestroy() {
        when (kind) {
            1 -> (target as (Lifecycle.State) -> Unit).invoke(Lifecycle.State.DESTROYED)
        }
    }

    override fun onStop() {
        when (kind) {
            1 -> (target as (Lifecycle.State) -> Unit).invoke(Lifecycle.State.CREATED)
        }
    }

    override fun onResume() {
        when (kind) {
            1 -> (target as (Lifecycle.State) -> Unit).invoke(Lifecycle.State.RESUMED)
        }
    }

    /**
     * Pause drops back to STARTED and stop to CREATED, so the target sees the state after each
     * transition rather than a separate paused or stopped state.
     */
    override fun onPause() {
        when (kind) {
            1 -> (target as (Lifecycle.State) -> Unit).invoke(Lifecycle.State.STARTED)
        }
    }

    override fun onStart() {
        when (kind) {
            0 -> {
                val component = target as FeedbackComponent
                // A new save is launched on every start, so returning to the screen runs the step
                // insert again.
                component.getComponentScope().launch { SaveResultsAction(component).run() }
            }
            1 -> (target as (Lifecycle.State) -> Unit).invoke(Lifecycle.State.STARTED)
            2, 3, 4 -> Unit
            else -> {
                // Any kind not listed above is treated as a WorkoutsFilterViewModel. Load and sync are
                // separate coroutines, so neither waits for the other.
                val component = target as WorkoutsFilterViewModel
                component.getComponentScope().launch { CheckFiltersVersionCoroutine(component).run() }
                component.getComponentScope().launch { LoadWorkoutsCoroutine(component).run() }
            }
        }
    }
}
