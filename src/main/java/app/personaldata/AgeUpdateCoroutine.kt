/*
 * Applies an age change optimistically by writing the new age into state first, then updating the
 * profile cache and sending the age to the API. If either step throws, it restores the previous
 * age and emits the error, but cancellation is rethrown, so a cancelled job does neither.
 */
package app.personaldata

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

public class AgeUpdateCoroutine(
    private val target: OnboardingComponent,
    private val newAge: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val previousAge = target.state.value.age
        target.mutableState.update {
            it.copy(age = newAge)
        }
        val result = runCatching {
            // StateUpdater kind 4 copies the age from the mutable state into the cached profile,
            // so the state write above must happen before this line.
            target.updateProfileCache(StateUpdater(target, 4))
            target.apiClient.updateProfile(age = newAge)
        }
        val error = result.exceptionOrNull()
        if (error is CancellationException) throw error
        if (error != null) {
            // roll back the optimistic update
            target.mutableState.update {
                it.copy(age = previousAge)
            }
            target.errorHandler.emitError(error)
        }
    }
}
