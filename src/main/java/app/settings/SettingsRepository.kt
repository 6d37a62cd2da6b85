/*
 * Stores the workout picks as JSON strings in an encrypted preferences file named "settings": the
 * workout type under "workoutType" and the filters under "filters". Each read gives null when
 * nothing is stored.
 */
package app.settings

import android.content.SharedPreferences
import app.encryptedprefs.EncryptedPrefsFactory
import app.workouts.responses.Filter
import kotlinx.serialization.json.Json

/** The workouts screen's saved settings: filters [version], picked filters and workout type. */
class SettingsRepository(factory: EncryptedPrefsFactory, val json: Json) {
    val settings = factory.createPrefs("settings").target as SharedPreferences
    val preferences = settings

    /**
     * apply() writes to disk in the background, but later reads through the same preferences see
     * the new value at once.
     */
    fun save(config: Filter) =
        settings.edit().putString("workoutType", json.encodeToString(Filter.serializer(), config)).apply()

    fun getSelectedWorkoutType(): Filter? =
        settings.getString("workoutType", null)?.let { json.decodeFromString(Filter.serializer(), it) }

    fun getSelectedFilters(): WorkoutFilterData? =
        settings.getString("filters", null)?.let { json.decodeFromString(WorkoutFilterData.serializer(), it) }
}
