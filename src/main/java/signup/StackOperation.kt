package signup

class StackOperation(
    @JvmField val kind: Int,
    @JvmField val operand: Any,
) : (Any?) -> Any? {
    override operator fun invoke(input: Any?): Any? {
        return when (kind) {
            // moves the operand to the top of the stack
            0, 1, 2, 5, 15, 16, 17, 18, 19, 21, 22, 24, 25, 26, 20 -> {
                val xs = input as List<*>
                // Minus drops only the first equal entry; a list without the operand just gains it
                // at the end.
                val ys = xs - operand
                ys + operand
            }

            // replaces every entry of the operand's class with the operand on top
            4 -> {
                val xs = input as List<*>
                xs.filterNot {
                    // A null entry throws here; matching uses the exact runtime class, not
                    // subtypes.
                    it!!.javaClass == operand.javaClass
                } + operand
            }

            3, 6, 7, 8, 9, 10, 11, 12, 13, 14, 23 -> {
                // These kinds ignore the input and return the operand itself.
                operand
            }
            else -> {
                // Unlisted kinds fall back to the same move-to-top as the first branch.
                val xs = input as List<*>
                val ys = xs - operand
                ys + operand
            }
        }
    }
}
