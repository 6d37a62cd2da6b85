package app.session.flows

import logging.AppLogger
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
        // runCatching catches every Throwable, cancellation included, so the caller gets null
        // instead of an exception.
        val result = runCatching {
            withContext(Dispatchers.IO) {
                okio.FileSystem.SYSTEM.read(file) { readUtf8() }
            }
        }
        result.exceptionOrNull()?.let { error ->
            AppLogger.error("File read error", error)
        }
        return result.getOrNull()
    }
}
