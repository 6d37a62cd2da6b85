/*
 * Edits one filter dimension when a filter value is checked or unchecked: kind 0 edits LEVEL and
 * any other kind edits DURATION. It copies the current set from state.selectedFilters into a list,
 * appends or removes the value, turns the list into a persistent set and hands it to
 * component.setFilters. The stored set is only read, never modified.
 */
package app.ui.components2

import app.sync.ComponentParameter
import app.sync.WorkoutsFilterViewModel
import app.sync.WorkoutsState
import kotlinx.collections.immutable.PersistentSet
import xc.EmptyTermSet
import xc.q

class FilterToggle(
    val state: WorkoutsState,
    val component: WorkoutsFilterViewModel,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(filter: Any?, enabled: Any?): Any? {
        // Both casts throw if the caller passes anything other than a String and a Boolean.
        val value = filter as String
        val checked = enabled as Boolean
        when (kind) {
            0 -> {
                var list: ArrayList<String>? = null
                val filters = state.selectedFilters
                if (checked) {
                    // When checking, the value is appended to the stored LEVEL selection, or to an
                    // empty one if none is stored yet.
                    val current = filters[ComponentParameter.LEVEL] as PersistentSet<String>?
                    list = ArrayList(current ?: EmptyTermSet.C)
                    // Example: a stored set {a} and the value c give [a, c] before conversion by
                    // B0.
                    list.add(value)
                } else {
                    val existing = filters[ComponentParameter.LEVEL] as PersistentSet<String>?
                    if (existing != null) {
                        list = ArrayList()
                        // Unchecking keeps every element not equal to value: a stored set {a, b}
                        // with the value b leaves [a], and a value that is not present leaves a
                        // copy of the whole set.
                        for (element in existing) {
                            val item = element as String
                            if (item != value) list.add(item)
                        }
                    }
                }
                // A null list here means an unchecked value with no LEVEL selection stored, and
                // LEVEL is then set to EmptyTermSet.C.
                val updated = if (list != null) bd.d_2.B0(list) else EmptyTermSet.C
                component.setFilters(ComponentParameter.LEVEL, updated)
                return Unit
            }
            else -> {
                var list: ArrayList<String>? = null
                val filters = state.selectedFilters
                if (checked) {
                    val current = filters[ComponentParameter.DURATION] as PersistentSet<String>?
                    if (current != null) {
                        list = ArrayList(current)
                        list.add(value)
                    }
                } else {
                    val existing = filters[ComponentParameter.DURATION] as PersistentSet<String>?
                    if (existing != null) {
                        list = ArrayList()
                        for (element in existing) {
                            val item = element as String
                            if (item != value) list.add(item)
                        }
                    }
                }
                val updated: PersistentSet<String>
                if (list != null) {
                    updated = bd.d_2.B0(list)
                } else {
                    // No durations stored yet: start a new set holding only this filter
                    val values = arrayOf(value)
                    val emptySet = EmptyTermSet.C
                    val valueList = values.asList()
                    // The builder starts from EmptyTermSet.C and receives just value, and q()
                    // yields the new set.
                    val builder = xc.d_2(emptySet)
                    builder.addAll(valueList)
                    updated = builder.q()
                }
                component.setFilters(ComponentParameter.DURATION, updated)
                return Unit
            }
        }
    }
}
