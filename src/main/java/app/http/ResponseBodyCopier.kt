package app.http

import io.ktor.utils.io.o_2
import kotlinx.coroutines.CoroutineScope
import zb.b_2 as HttpResponse

internal class ResponseBodyCopier(
    private val response: HttpResponse,
    private val block: BlockHolder
) {
    // Runs the handler, then discards what is left unread in the body; failures are ignored.
    suspend fun CoroutineScope.copy() {
        // Handler failures are swallowed so the body cleanup below still runs.
        runCatching { block.handler(response) }
        // This cast sits outside runCatching, so a different content type throws.
        val channel = response.content as o_2
        if (!channel.p()) runCatching { channel.k() }
    }
}
