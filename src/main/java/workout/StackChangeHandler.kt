/*
 * Callback taking the new and old stacks; variant 0 reads both sizes and every other variant does
 * nothing.
 */
package workout

internal class StackChangeHandler(
    @JvmField val variant: Int,
) : (List<*>, List<*>) -> Unit {
    override fun invoke(newStack: List<*>, oldStack: List<*>) {
        when (variant) {
            0 -> {
                // Sizes are read but not used
                newStack.size
                oldStack.size
            }

            else -> {}
        }
    }
}
