/*
 * Runs the action according to kind: kind 0 skips a null action, kinds 2 and 3 return its result
 * wrapped in SlotNavState or StackNavState (3 needs a List), and other kinds throw on null and
 * return Unit.
 */
package app.ui.components2

import app.slot.SlotNavState
import app.media.StackNavState

class ActionInvoker(
    private val action: (() -> Any?)?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any {
        when (kind) {
            0 -> action?.invoke()
            1 -> action!!.invoke()
            2 -> return SlotNavState(action!!.invoke())

            3 -> return StackNavState(action!!.invoke() as List<*>)

            4 -> action!!.invoke()
            5 -> action!!.invoke()
            6 -> action!!.invoke()
            7 -> action!!.invoke()
            8 -> action!!.invoke()
            9 -> action!!.invoke()
            10 -> action!!.invoke()
            else -> action!!.invoke()
        }
        return Unit
    }
}
