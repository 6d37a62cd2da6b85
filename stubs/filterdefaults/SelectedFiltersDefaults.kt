// Stands for kotlinx.collections.immutable's empty PersistentOrderedSet as the workout filters hold
// it (the reconstruction's name; the same instance as xc.EmptyTermSet.C).
package filterdefaults

import kotlinx.collections.immutable.PersistentSet
import xc.EmptyTermSet

object SelectedFiltersDefaults {
    @JvmField val EMPTY: PersistentSet<String> = EmptyTermSet.C
}
