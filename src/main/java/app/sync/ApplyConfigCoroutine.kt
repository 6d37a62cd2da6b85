package app.sync

import app.workouts.responses.Filter

/**
 * Saves the given filter.
 *
 * @param config the [Filter] to store.
 */
internal suspend fun WorkoutsComponent.applyConfig(config: Filter) {
    // This is the same store call as saveSettings, but with the caller's filter.
    settingsRepository.save(config = config)
}
