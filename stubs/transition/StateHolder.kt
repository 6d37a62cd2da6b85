// Stands for Compose's InfiniteTransition.TransitionAnimationState: one animated value of a running
// transition.
package transition

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class StateHolder(var initialValue: Any?, var targetValue: Any?, val config: Any?, val parent: Parent) {
    var job: StateCollectionJob? = null
    var finished = false
    var restarted = false

    class Parent {
        val running: MutableState<Boolean> = mutableStateOf(false)
    }
}
