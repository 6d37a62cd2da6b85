// Stands for kotlinx.collections.immutable's PersistentOrderedSetBuilder (R8-minified name xc.d_2):
// d_2(set) is set.builder(), q() build().
package xc

import kotlinx.collections.immutable.PersistentSet

fun <E> d_2(set: PersistentSet<E>): PersistentSet.Builder<E> = set.builder()

fun <E> PersistentSet.Builder<E>.q(): PersistentSet<E> = build()
