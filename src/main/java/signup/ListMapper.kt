package signup

class ListMapper(@JvmField val kind: Int, values: Array<Any?>?) : ic.b_2 {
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
                return Wb.l_2.j0(values as Array<*>)
            }
            else -> {
                // With values null the assignment is skipped, but the input must still be a
                // Boolean.
                val value0 = input as Boolean
                (values as s0.y_2?)?.B = value0
            }
        }
        return Unit
    }
}
