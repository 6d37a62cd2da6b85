/*
 * Runs one filter action on the workouts view model according to kind: 0 resets all filters, 1
 * clears the LEVEL group, 2 clears the DURATION group, and any other kind copies the current
 * selections into the view model and then navigates with a StackOperation built from
 * ComponentConfig.
 */
package app.ui.components2

import filterdefaults.SelectedFiltersDefaults
import kotlinx.collections.immutable.PersistentSet
import signup.StackOperation
import app.sync.ComponentConfig
import app.sync.ComponentParameter
import workouts.NavigationCallback
import app.sync.WorkoutsFilterViewModel
import app.sync.WorkoutsState

class ComponentAction(
    private val component: WorkoutsFilterViewModel,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any {
        when (kind) {
            0 -> component.resetFilters()
            1 -> component.clearFilterGroup(ComponentParameter.LEVEL)
            2 -> component.clearFilterGroup(ComponentParameter.DURATION)
            else -> {
                // Keep the current selections, then push the filter configuration
                val state = component.state
                // Each lookup reads state.value afresh; a group with no selection maps to null and
                // falls back to SelectedFiltersDefaults.EMPTY, so neither filter field is left
                // unset before navigating.
                val level = (state.value as WorkoutsState).selectedFilters[ComponentParameter.LEVEL] as PersistentSet<String>?
                component.levelFilter = level ?: SelectedFiltersDefaults.EMPTY
                val duration = (state.value as WorkoutsState).selectedFilters[ComponentParameter.DURATION] as PersistentSet<String>?
                component.durationFilter = duration ?: SelectedFiltersDefaults.EMPTY
                val config = ComponentConfig
                val navigation = component.navigationSlot
                val operation = StackOperation(13, config)
                val callback = NavigationCallback(1)
                navigation.store.navigate(operation, callback)
            }
        }
        return Unit
    }
}
