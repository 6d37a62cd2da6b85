package app.feedback

import app.util2.ComposeUtils
import app.di.DisposableHolder
import app.screen.ScreenComponent
import app.screen.ScreenLoadAction
import app.screen.ScreenSyncAction
import app.tree.ResultFailure
import app.tree.ResultSuccess
import app.util.ComponentTree
import app.util.UiHelpers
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

    /**
     * For kind 1, target is a state listener. Each callback reports the state the lifecycle ends
     * up in, so stop reports CREATED and pause reports STARTED.
     */
    override fun onCreate() {
        when (kind) {
            1 -> (target as (Lifecycle.State) -> Unit).invoke(Lifecycle.State.CREATED)
        }
    }

    override fun onDestroy() {
        when (kind) {
            1 -> (target as (Lifecycle.State) -> Unit).invoke(Lifecycle.State.DESTROYED)
            2 -> (target as DisposableHolder).dispose()
            3 -> {
                // Children are torn down in reverse order
                for (item in (target as ComponentTree).children.asReversed()) {
                    when (item) {
                        is ResultSuccess -> {
                            // The child's lifecycle is destroyed before its instance keeper.
                            // ResultFailure entries hold neither and are skipped.
                            item.lifecycle.destroy()
                            ComposeUtils.destroy(item.instanceKeeper)
                        }
                        is ResultFailure -> Unit
                    }
                }
            }
            // Kind 4 releases the coroutine scope tied to this context when it is destroyed.
            4 -> UiHelpers.disposeScope(target as ComponentContext)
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

    override fun onPause() {
        when (kind) {
            1 -> (target as (Lifecycle.State) -> Unit).invoke(Lifecycle.State.STARTED)
        }
    }

    override fun onStart() {
        when (kind) {
            0 -> {
                // Runs on every start, not just the first, so results are saved again each time
                // the component returns to the started state.
                val component = target as FeedbackComponent
                UiHelpers.getComponentScope(component).launch { SaveResultsAction(component).run() }
            }
            1 -> (target as (Lifecycle.State) -> Unit).invoke(Lifecycle.State.STARTED)
            2, 3, 4 -> Unit
            else -> {
                // Any kind not listed above is treated as a ScreenComponent. Load and sync are
                // separate coroutines, so neither waits for the other.
                val component = target as ScreenComponent
                UiHelpers.getComponentScope(component).launch { ScreenLoadAction(component).run() }
                UiHelpers.getComponentScope(component).launch { ScreenSyncAction(component).run() }
            }
        }
    }
}
