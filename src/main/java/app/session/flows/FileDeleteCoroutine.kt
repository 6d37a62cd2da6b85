package app.session.flows

import kotlinx.coroutines.CoroutineScope

/** Deletes every path produced for [fileOrDirectory], without requiring any of them to exist. */
internal class FileDeleteCoroutine(
    private val fileOrDirectory: gd.y_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fileManager = gd.n_2.a
        // All paths are gathered first; only then does the loop delete them.
        val files = bd.l_2.y(hd.d_2(fileManager, fileOrDirectory, null))
        for (file in files) {
            fileManager.f(file, false)
        }
    }
}
