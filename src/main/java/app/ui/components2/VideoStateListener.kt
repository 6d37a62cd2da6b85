/*
 * Listens for player callbacks and writes the matching VideoLoadState into videoState, launching
 * delayed Success writes in the given scope; a shared generation counter ties each delayed write
 * to the event that started it.
 */
package app.ui.components2

import Q.BooleanStateCell
import kotlinx.coroutines.CoroutineScope

class VideoStateListener(
    val videoState: BooleanStateCell,
    scope: CoroutineScope,
) : H2.O_2 {
    val scope: CoroutineScope = scope

    @Volatile
    private var generation = 0

    // Buffering shows loading; ready or ended switch to success after a short delay
    override fun o(playbackState: Int) {
        val state = this.videoState
        if (playbackState != 2) {
            if (playbackState == 3 || playbackState == 4) {
                // Example: a ready state captures generation 1; buffering within 500 ms raises it
                // to 2, so the pending Success write is dropped.
                val gen = ++generation
                val setter: suspend CoroutineScope.() -> Unit = { kotlinx.coroutines.delay(500L); if (generation == gen) state.setValue(VideoLoadState.Success) }
                zc.H_2.A(scope, null, null, setter, 3)
            }
        } else {
            generation++
            state.setValue(VideoLoadState.Loading)
        }
    }

    override fun s(error: H2.L) {
        generation++
        val loadState = VideoLoadState.Error
        videoState.setValue(loadState)
    }
}
