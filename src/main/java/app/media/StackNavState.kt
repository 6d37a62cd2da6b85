/*
 * Turns a configuration list into a NavState: the list is checked once at construction, mapped
 * once into child states with only the top entry resumed, and then returned as children.
 */
package app.media

import com.arkivanov.decompose.router.children.ChildNavState
import com.arkivanov.decompose.router.children.NavState
import com.arkivanov.decompose.router.children.SimpleChildNavState

/** Navigation state of a non-empty configuration stack; the last configuration is resumed, the others are created. */
data class StackNavState(
    val configurations: List<Any?>,
) : NavState<Any> {

    init {
        require(configurations.isNotEmpty()) { "Configuration stack must not be empty" }
    }

    /**
     * For [A, B, C], A and B are CREATED and C is RESUMED; a null entry throws at the !! cast.
     */
    val states: List<SimpleChildNavState<Any>> =
        configurations.mapIndexed { index, configuration ->
            SimpleChildNavState(
                configuration!!,
                if (index == configurations.lastIndex) ChildNavState.Status.RESUMED else ChildNavState.Status.CREATED,
            )
        }

    override val children: List<ChildNavState<Any>> get() = states
}
