package app.sync

import app.settings.WorkoutFilterData
import java.util.stream.Collectors

/**
 * Persists the selected level and duration filters.
 */
internal suspend fun WorkoutsComponent.saveFilters() {
    // Collecting into a set drops duplicate selections.
    val levels = state.value.selectedFilters[FilterType.LEVEL]?.stream()?.collect(Collectors.toSet())
    val durations = state.value.selectedFilters[FilterType.DURATION]?.stream()?.collect(Collectors.toSet())
    // If a filter type has no entry, the value is null and the cast throws.
    val filters = WorkoutFilterData(
        levels = levels as Set<String>,
        durations = durations as Set<String>
    )

    sessionStore.preferences.edit().putString(
        "filters",
        sessionStore.json.encodeToString(WorkoutFilterData.serializer(), filters)
    ).apply()
}
