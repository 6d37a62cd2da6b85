/*
 * Maps a navigation state to a value chosen by kind: kind 0 returns enabled, kind 1 checks a
 * slot's configuration, and any other kind checks a stack's size.
 */
package app.ui.dialogs

import app.health.ui.ActionHandler
import app.media.StackNavState
import app.network.requests.ProviderFactory
import app.slot.SlotNavState

class ConditionalStateMapper(private val kind: Int, private val enabled: Boolean) : (Any?) -> Any? {
    /**
     * The no-argument form takes the stack branch with enabled set to true.
     */
    constructor() : this(2, true)

    override fun invoke(state: Any?): Any? = when (kind) {
        0 -> enabled
        // When enabled is false, the && stops before the cast, so a state of any type yields null.
        1 -> if (enabled && (state as SlotNavState).configuration != null) ProviderFactory(26) else null
        else -> if (enabled && (state as StackNavState).configurations.size > 1) ActionHandler(9, state) else null
    }
}
