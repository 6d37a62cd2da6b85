package app.auth3

internal suspend fun AuthRepository.fetchSessionCall(token: String) = run {
        ensureReady()
        // completeAuth stores the tokens, as loginCall does.
        api.loginWithGoogle(token).also { completeAuth(it) }
    }
