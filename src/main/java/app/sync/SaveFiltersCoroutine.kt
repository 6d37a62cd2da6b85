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
    // A filter type with no entry yet (nothing picked since the install) is saved as empty.
    val filters = WorkoutFilterData(
        levels = levels.orEmpty(),
        durations = durations.orEmpty()
    )

    settingsRepository.preferences.edit().putString(
        "filters",
        settingsRepository.json.encodeToString(WorkoutFilterData.serializer(), filters)
    ).apply()
}
