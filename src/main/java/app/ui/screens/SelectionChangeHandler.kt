package app.ui.screens

import app.workouts.responses.Filter

// Tapping the already selected type clears the selection, any other type selects it.
internal class SelectionChangeHandler(
    val selected: Filter?,
    val type: Filter,
    val onSelect: (Filter?) -> Unit
)
    : (Filter)->Unit
    {
        // The outcome depends only on selected and type, fixed at construction, and not on the
        // argument.
        override fun invoke(e: Filter) {
            if (selected == type) {
                onSelect(null)
            } else {
                onSelect(type)
            }
        }
    }
