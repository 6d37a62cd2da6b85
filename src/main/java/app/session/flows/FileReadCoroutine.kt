package app.session.flows

import logging.AppLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the contents of [file] on the IO dispatcher. Any error is logged and turns the result
 * into `null`.
 */
internal class FileReadCoroutine(
    private val reader: FileManager,
    private val file: okio.Path
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        // runCatching catches every Throwable; cancellation is rethrown below, and any other
        // error gives the caller null instead of an exception.
        val result = runCatching {
            withContext(Dispatchers.IO) {
                okio.FileSystem.SYSTEM.read(file) { readUtf8() }
            }
        }
        result.exceptionOrNull()?.let { error ->
            if (error is CancellationException) throw error
            AppLogger.error("File read error", error)
        }
        return result.getOrNull()
    }
}
