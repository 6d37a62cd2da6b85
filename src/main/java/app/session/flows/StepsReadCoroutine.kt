package app.session.flows

import app.prefs.readIntPref
import kotlinx.coroutines.CoroutineScope

/** Reads the stored “realtime_steps_count” and pushes it onto the [ContentRepository.realtimeSteps] state flow. */
internal class StepsReadCoroutine(
    private val owner: ContentRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The key must match the one StepsWriteCoroutine writes, or saved counts are never read
        // back.
        owner.realtimeSteps.emit(
            owner.settings.preferences.readIntPref("realtime_steps_count")
        )
    }
}
