// Stands for Ktor's ConcurrentMap (R8-minified name Kb.b_2), used raw by the callers: b() is
// computeIfAbsent(), z the map's contents.
package Kb

import io.ktor.util.collections.ConcurrentMap

typealias b_2 = ConcurrentMap<Any?, Any?>

fun <K, V> ConcurrentMap<K, V>.b(key: K, block: () -> V): V = computeIfAbsent(key, block)

val <K, V> ConcurrentMap<K, V>.z: Map<K, V> get() = this
