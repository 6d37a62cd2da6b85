/*
 * Writes the repository's current realtimeSteps value to preferences; the value is cast to Number
 * and stored as an Int.
 */
package app.session.flows

import kotlinx.coroutines.CoroutineScope

/** Persists the current [ContentRepository.realtimeSteps] value under “realtime_steps_count”. */
internal class StepsWriteCoroutine(
    private val owner: ContentRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.settings.preferences.writeInt(
            "realtime_steps_count",
            (owner.realtimeSteps.value as Number).toInt()
        )
    }
}
