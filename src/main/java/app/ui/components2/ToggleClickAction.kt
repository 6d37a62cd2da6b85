/*
 * Wraps a callback and a checked value fixed at construction into a no-argument action that
 * returns Unit.
 */
package app.ui.components2

/** Mode 0 toggles a checked state, mode 1 runs a click only while not checked. */
internal class ToggleClickAction private constructor(
    private val mode: Int,
    private val callback: Function<*>,
    private val checked: Boolean
) : () -> Any {
    constructor(onCheckedChange: (Boolean) -> Unit, checked: Boolean) : this(0, onCheckedChange, checked)

    constructor(checked: Boolean, onClick: () -> Unit) : this(1, onClick, checked)

    override operator fun invoke(): Any {
        when (mode) {
            0 -> {
                callback as (Boolean) -> Unit
                // When checked is true the callback receives false, and when it is false the
                // callback receives true.
                callback(!checked)
            }
            else -> {
                callback as () -> Unit
                // While checked is true, the click is dropped and the callback is not called.
                if (!checked) callback()
            }
        }
        return Unit
    }
}
