/*
 * Logs in by email after ensureReady; the result goes through completeAuth and is returned.
 */
package app.auth3

internal suspend fun AuthRepository.loginCall(email: String, password: String) = run {
        ensureReady()
        api.loginWithEmail(email, password).also { completeAuth(it) }
    }
