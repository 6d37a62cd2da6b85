// Stands for kotlinx.collections.immutable's PersistentOrderedSet (R8-minified package xc, class
// name as the reconstruction gave it); C is its empty instance.
package xc

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf

object EmptyTermSet {
    @JvmField val C: PersistentSet<String> = persistentSetOf()
}
