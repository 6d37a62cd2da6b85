package coroutines

import logging.AppLogger

/** Logs [e] as an error with its own message. */
fun logError(e: Throwable) = AppLogger.error(e.message.orEmpty(), e)
