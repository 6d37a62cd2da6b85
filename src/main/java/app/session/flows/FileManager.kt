package app.session.flows

import kotlinx.coroutines.coroutineScope
import okio.Path

/** Reads the app's files from disk. */
class FileManager {
    /** The file's text, or null when it can't be read (a file never written, for one). */
    suspend fun readFile(file: Path): String? = coroutineScope { FileReadCoroutine(this@FileManager, file)(this) }
}
