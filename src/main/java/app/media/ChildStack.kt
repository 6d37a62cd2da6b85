package app.media

import O4.a_2
import O4.i_2

/** A simple class that holds the data for child stack. */
data class ChildStack(
    val active: a_2,
    val backStack: List<a_2>
) {
    /**
     * A stack representation of the [ChildStack]
     */
    val stack = i_2(backStack.size + 1) { index ->
        if (index == 0) active else backStack[index - 1]
    }
}
