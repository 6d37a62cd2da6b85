package app.media

import com.arkivanov.decompose.router.children.ChildNavState
import W4.l_2
import W4.q

/** Navigation state of a non-empty configuration stack; the last configuration is resumed, the others are created. */
data class StackNavState(
    val configurations: List<Any?>,
) : l_2 {

    /**
     * An empty list would leave no configuration to resume, so construction throws
     * IllegalArgumentException.
     */
    init {
        require(configurations.isNotEmpty()) { "Configuration stack must not be empty" }
    }

    /**
     * Example: three configurations give CREATED, CREATED, RESUMED.
     */
    val states: List<q> =
        configurations.mapIndexed { index, configuration ->
            q(
                configuration!!,
                if (index == configurations.lastIndex) ChildNavState.Status.RESUMED else ChildNavState.Status.CREATED,
            )
        }

    override fun a(): List<q> = states
}
