package onboarding

import kotlin.coroutines.cancellation.CancellationException

class SessionCoroutine(val host: ActionBar) {
    suspend fun run() {
        try {
            // Any other Throwable from restoreSession is swallowed; cancellation still propagates.
            host.authRepository.restoreSession()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // failures are ignored
        }
    }
}
