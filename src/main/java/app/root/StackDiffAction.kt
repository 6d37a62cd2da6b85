package app.root

// Completion callbacks for stack navigation; the resulting stacks are not used.
class StackDiffAction(val variant: Int) : (Any?, Any?) -> Unit {
    /**
     * Variants 3 and 18 ignore both arguments. Every other variant casts them to List and throws
     * on any other type.
     */
    override fun invoke(o1: Any?, o2: Any?) {
        when (variant) {
            3, 18 -> Unit

            4, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 20, 22, 23, 24, 25 -> {
                o1 as List<*>
                o2 as List<*>
            }

            else -> {
                (o1 as List<*>).size
                (o2 as List<*>).size
            }
        }
    }
}
