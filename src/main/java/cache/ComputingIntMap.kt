/*
 * Wraps a HashMap keyed by Int behind a MutableMap<Any?, Any?> interface. The first get of an Int
 * key calls loader and stores the result. Every member forwards to the inner map. Lookup,
 * containment checks and removal ignore keys that are not Int, while put converts any Number key
 * to Int.
 */
package cache

import java.util.HashMap

/** Map with Int keys that computes and stores a missing value on lookup. */
class ComputingIntMap(val loader: (Int) -> Any?): MutableMap<Any?, Any?> {
    val map: MutableMap<Int, Any?> = HashMap()

    override val size: Int
        get() = map.size

    @Suppress("UNCHECKED_CAST")
    override val keys: MutableSet<Any?>
        get() = map.keys as MutableSet<Any?>

    override val values: MutableCollection<Any?>
        get() = map.values

    @Suppress("UNCHECKED_CAST")
    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = map.entries as MutableSet<MutableMap.MutableEntry<Any?, Any?>>

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun containsKey(key: Any?): Boolean = when(key) {
        is Int -> map.containsKey(key)
        else -> false
    }

    override fun containsValue(value: Any?): Boolean = map.containsValue(value)

    /**
     * getOrPut also reruns loader for a key whose stored value is null, so null results are never
     * kept; a boxed Long such as 5L is not an Int and gets null without calling loader.
     */
    override fun get(key: Any?): Any? = when (key) {
        is Int -> map.getOrPut(key, { loader.invoke(key) })
        else -> null
    }

    /**
     * A key of 3.9 is stored under 3 because toInt truncates; a key that is not a Number throws
     * ClassCastException.
     */
    override fun put(key: Any?, value: Any?): Any? = map.put((key as Number).toInt(), value)

    override fun putAll(from: Map<out Any?, Any?>) {
        from.forEach { (k, v) -> put(k, v) }
    }

    override fun remove(key: Any?): Any? = when(key) {
        is Int -> map.remove(key)
        else -> null
    }

    override fun clear() = map.clear()
}
