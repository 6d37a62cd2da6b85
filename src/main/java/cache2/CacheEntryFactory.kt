package cache2

import io.ktor.util.collections.ConcurrentSet

// Creates the empty set stored for a key that has no entries yet
internal class CacheEntryFactory private constructor(
    private val kind: Int
) : () -> Any {
    /**
     * Both kinds give the same value; kind only tells the two instances apart.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> ConcurrentSet<Any>()
            else -> ConcurrentSet<Any>()
        }

    companion object {
        val LOOKUP = CacheEntryFactory(0)
        val INSERT  = CacheEntryFactory(1)
    }
}
