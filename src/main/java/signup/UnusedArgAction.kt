package signup

class UnusedArgAction(
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(input0: Any?, input1: Any?): Any {
        // Every kind returns Unit; a non-list argument makes the casts throw.
        return when (kind) {
            // the arguments are only type-checked, their values are ignored
            0, 2, 3, 4, 5 -> {
                val xs = input0 as List<*>
                val ys = input1 as List<*>
                Unit
            }
            else -> {
                Unit
            }
        }
    }
}
