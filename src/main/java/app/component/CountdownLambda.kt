/*
 * Counts the resend timer in state down once per second, from 60 to 0.
 */
package app.component

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

internal class CountdownLambda(
    private val holder: LifecycleComponent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var timer = 60
        // The -1 bound makes 0 the last published value, so noTimeLeft turns true; that is 61
        // updates over about 61 seconds.
        while (timer > -1) {
            holder.state.update {
                it.copy(
                    totalTimeForResendInSeconds = timer
                )
            }
            delay(1.seconds)
            timer -= 1
        }
    }
}
