package app.session.flows

import kotlinx.coroutines.CoroutineScope

/** Reads the stored “realtime_steps_count” and pushes it onto the [ContentRepository.stepsCount] state flow. */
internal class StepsReadCoroutine(
    private val owner: ContentRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The key must match the one StepsWriteCoroutine writes, or saved counts are never read
        // back.
        owner.stepsCount.l(
            owner.settings.store.readInt("realtime_steps_count")
        )
    }
}
