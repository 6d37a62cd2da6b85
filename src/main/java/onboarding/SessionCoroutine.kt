package onboarding

class SessionCoroutine(val host: ActionBar) {
    suspend fun run() {
        try {
            // Any Throwable from restoreSession is swallowed, so run never throws.
            host.authRepository.restoreSession()
        } catch (e: Throwable) {
            // failures are ignored
        }
    }
}
