package navigation.child

import app.logging.AppLogger
import com.arkivanov.essenty.lifecycle.subscribe

/** Wraps a child's context and logs the lifecycle of the screen built for [configuration]. */
class ScopedComponentContext(
    configuration: Any,
    componentContext: O4.d_2,
) : O4.d_2 by componentContext {

    /**
     * Runs in init, so the log callbacks are attached before the child factory gets this context.
     */
    init {
        componentContext.lifecycle.subscribe(
                { AppLogger.log("screen created: $configuration") },
                { AppLogger.log("screen started: $configuration") },
                null,
                null,
                { AppLogger.log("screen stopped: $configuration") },
                { AppLogger.log("screen destroyed: $configuration") },
        )
    }
}
