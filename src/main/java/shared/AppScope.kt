package shared

import app.logging.AppLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The application-wide scope: its work outlives every screen, and one failure cancels no other; a
 * failure (e.g. a sync while offline) is logged rather than ending the process.
 */
object AppScope : CoroutineScope by CoroutineScope(
    SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, e -> AppLogger.error("AppScope", e) }
)
