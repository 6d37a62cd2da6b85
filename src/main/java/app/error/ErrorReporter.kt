/*
 * Maps failures through ErrorMapper and logs them. Connection failures go to a connection-state
 * stream, and all other models go to an error stream for the UI to collect.
 */
package app.error

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import logging.AppLogger

class ErrorReporter(
    private val errorMapper: ErrorMapper,
) {

    /**
     * With capacity one and DROP_OLDEST, send never suspends and only the latest unread value is
     * kept; the error channel behaves the same way.
     */
    private val connectionStateChannel = Channel<Boolean>(1, BufferOverflow.DROP_OLDEST)

    val connectionStateFlow: Flow<Boolean> = connectionStateChannel.receiveAsFlow()

    private val errorChannel = Channel<ExceptionModel>(1, BufferOverflow.DROP_OLDEST)

    val errorFlow: Flow<ExceptionModel> = errorChannel.receiveAsFlow()

    suspend fun emitError(e: Throwable) {

        // Null models, such as cancellations, return here before anything is logged or sent.
        val model = errorMapper.mapToErrorModel(e = e) ?: return

        AppLogger.e(
            tag = "ExceptionHandler",
            throwable = e,
        )

        when (model) {
            is NetworkConnectionExceptionModel -> {
                connectionStateChannel.send(false)
            }

            else -> {
                errorChannel.send(model)
            }
        }
    }
}
