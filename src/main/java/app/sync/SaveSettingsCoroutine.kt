package app.sync

/**
 * Saves the default filter.
 */
internal suspend fun WorkoutsComponent.saveSettings() {
    // Overwrites any saved filter with DEFAULT_FILTER rather than clearing it.
    settingsRepository.save(config = WorkoutsComponent.DEFAULT_FILTER)
}
