/*
 * Deletes the user at auth/user/removeUser, then clears the session; RemoveUserCall exposes this
 * as a suspend function of a CoroutineScope.
 */
package app.auth3

import io.ktor.client.request.delete
import kotlinx.coroutines.CoroutineScope

internal suspend fun AuthRepository.removeUserCall() {
    client.delete("auth/user/removeUser")
    // Reached only if the delete returns rather than throws.
    clearSession()
}

/** [removeUserCall] as a block for withContext. */
class RemoveUserCall(private val repository: AuthRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.removeUserCall()
}
