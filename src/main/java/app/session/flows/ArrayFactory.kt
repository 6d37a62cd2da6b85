package app.session.flows

/** Creates an empty array sized to [sources]; the element type depends on [mode]. */
internal class ArrayFactory(
    private val sources: Array<out Cc.i_2<*>>,
    private val mode: Int
) : () -> Array<out Any?> {
    override fun invoke(): Array<out Any?> {
        return when (mode) {
            // Mode 0 gives an Any array; every other mode gives l4.c_2 elements.
            0 -> arrayOfNulls<Any>(sources.size)
            else -> arrayOfNulls<l4.c_2>(sources.size)
        }
    }
}
