package app.auth3

internal suspend fun AuthRepository.fetchSessionCall(token: String) = run {
        ensureReady()
        // Result is returned directly, without passing through completeAuth as loginCall does.
        api.loginWithGoogle(token)
    }
