/*
 * Passes every ComponentContext member through to the wrapped context and, on construction,
 * subscribes to its lifecycle so that creation, start, stop and destruction of the screen are
 * logged with its configuration.
 */
package navigation.child

import app.logging.AppLogger
import com.arkivanov.essenty.lifecycle.subscribe
import com.arkivanov.decompose.ComponentContext

/** Wraps a child's context and logs the lifecycle of the screen built for [configuration]. */
class ScopedComponentContext(
    configuration: Any,
    componentContext: ComponentContext,
) : ComponentContext by componentContext {

    init {
        // The arguments are positional (create, start, resume, pause, stop, destroy), so the two
        // nulls leave resume and pause unlogged.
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
