package auth2

/** What happened to the session, as [AuthManager.eventFlow] reports it. */
sealed interface AuthEvent {
    /** New tokens were stored after a login or sign-up. */
    data object Saved : AuthEvent

    /** The session ended: tokens and user data are gone. */
    data object Refreshed : AuthEvent

    /** The app started with a stored session. */
    data object SessionRestored : AuthEvent
}
