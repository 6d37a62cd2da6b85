package app.auth3

import io.ktor.client.request.delete

internal suspend fun AuthRepository.removeUserCall() {
    client.delete("auth/user/removeUser")
    // Session is cleared only if the delete call returns without throwing.
    clearSession()
}
