package app.userprofile2

import app.core.AppComponent
import app.encryptedprefs.EncryptedPrefsFactory
import app.prefs.GetLongPref
import app.prefs.GetOptionalLongPref
import kotlinx.serialization.json.Json
import prefsutils.createWriter

/**
 * The preferences file "activity": the step sync's baseline (last_step_sync_count,
 * last_sync_time, last_sync_zone_id), the realtime step count, and the activity last fetched
 * from the server (remote_update_timestamp, remote_activity as JSON written with [json]).
 */
class RemoteSource(factory: EncryptedPrefsFactory) {
    val preferences: AppComponent = createWriter(factory.createPrefs("activity"))
    val json: Json = Json
}

/** The step counter's total at the last sync; 0 when none is stored. */
suspend fun AppComponent.getLastStepCount(): Long = GetLongPref(this)()

/** When the steps were last synced (epoch milliseconds); null when never. */
suspend fun AppComponent.getLastSyncTime(): Long? = GetOptionalLongPref(this)()
