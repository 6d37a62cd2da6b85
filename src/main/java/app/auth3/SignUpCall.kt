/*
 * Signs up after ensureReady; the result goes through completeAuth and is returned.
 */
package app.auth3

internal suspend fun AuthRepository.signUpCall(email: String, password: String, pinCode: String) = run {
        ensureReady()
        api.signUp(email, password, pinCode).also { completeAuth(it) }
    }
