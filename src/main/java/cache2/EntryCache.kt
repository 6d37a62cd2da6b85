/*
 * Groups CacheEntry values into a set per J_2 key, with lookup by exact property matches and
 * insertion that keeps the newest of two equal entries.
 */
package cache2

import Cb.J_2

@Suppress("UNCHECKED_CAST")
internal class EntryCache : EntryStore {

    private val cache = Kb.b_2()

    /**
     * An empty map matches any entry; otherwise every given pair must equal the entry's property,
     * and the first match in set iteration order is returned.
     */
    override fun find(key: J_2, map: Map<String, String>): CacheEntry? =
        (cache.b(key, CacheEntryFactory.LOOKUP) as Set<CacheEntry>).find { entry ->
            map.isEmpty() || map.all { (k, v) -> entry.properties[k] == v }
        }

    override fun put(key: J_2, entry: CacheEntry) {
        val set = cache.b(key, CacheEntryFactory.INSERT) as MutableSet<CacheEntry>
        // An equal entry is replaced so the newest instance is kept
        if (!set.add(entry)) {
            set.remove(entry)
            set.add(entry)
        }
    }

    override fun entriesFor(key: J_2): Set<CacheEntry> =
        cache.z[key] as Set<CacheEntry>? ?: emptySet()
}
