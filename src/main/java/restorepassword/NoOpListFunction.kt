/*
 * A function of two lists that ignores both and returns Unit; level is only stored.
 */
package restorepassword

class NoOpListFunction(val level: Int): (List<*>, List<*>) -> Unit {
    override operator fun invoke(p1: List<*>, p2: List<*>) = Unit
}
