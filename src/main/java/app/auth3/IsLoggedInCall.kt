package app.auth3

internal suspend fun AuthRepository.isLoggedInCall() {
    // Clears the stored login flag, then refreshes the login state
    manager.session.preferences.writeBoolean("is_logged_in", false)
    // Order matters: the refresh runs only after the flag write.
    updateLoginState()
}
