/*
 * Function object that trims a stack list. The instance with index 3 always returns null. Every
 * other index drops the last entry unless one or no entries remain. The companion holds ready-made
 * instances for indices 0 through 10.
 */
package app.root


class StackTrimmer(private val index: Int) : (List<Any?>) -> List<Any?>? {

    override fun invoke(stack: List<Any?>): List<Any?>? =
        when (this.index) {
            3 -> {
                null
            }
            else -> {
                var newList = stack

                // For example, [a, b, c] becomes [a, b], while [a] and [] come back unchanged.
                if (newList.size > 1) {
                    newList = newList.dropLast(1)
                }

                newList
            }
        }

    companion object {
        val TRIMMER_0 = StackTrimmer(0)
        val TRIMMER_1 = StackTrimmer(1)
        val TRIMMER_2 = StackTrimmer(2)
        val TRIMMER_3 = StackTrimmer(3)
        val TRIMMER_4 = StackTrimmer(4)
        val TRIMMER_5 = StackTrimmer(5)
        val TRIMMER_6 = StackTrimmer(6)
        val TRIMMER_7 = StackTrimmer(7)
        val TRIMMER_8 = StackTrimmer(8)
        val TRIMMER_9 = StackTrimmer(9)
        val TRIMMER_10 = StackTrimmer(10)
    }
}
