package signup

class ListMapper(@JvmField val kind: Int, values: Array<Any?>?) : (Any?) -> Any? {
    @JvmField
    var values: Any? = values

    /**
     * The no-argument form uses kind 11, so invoke takes the Boolean branch with no target.
     */
    constructor() : this(11, null)

    override fun invoke(input: Any?): Any {
        when (kind) {
            in 0..10 -> {
                val xs = input as List<*>
                return (values as Array<*>).toList()
            }
            else -> {
                // The input must be a Boolean. The object its value was written to (s0.y_2, a
                // library class) is not known, so the value is not stored.
                val value0 = input as Boolean
            }
        }
        return Unit
    }
}
