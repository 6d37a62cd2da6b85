package shared

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The application-wide scope: its work outlives every screen, and one failure cancels no other. */
object AppScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Default)
