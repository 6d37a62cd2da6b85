package app.auth3

internal suspend fun AuthRepository.signUpCall(name: String, email: String, password: String) = run {
        ensureReady()
        // completeAuth sees the sign-up result before it reaches the caller.
        api.signUpWithEmail(name, email, password).also { completeAuth(it) }
    }
