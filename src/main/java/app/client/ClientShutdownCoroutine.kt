/*
 * run suspends until the Job in the registry's context completes, then evicts each cached client's
 * pooled connections and shuts down its dispatcher executor.
 */
package app.client

import kotlinx.coroutines.Job
import okhttp3.OkHttpClient
import kotlin.coroutines.CoroutineContext

/** Waits for the registry's job to finish, then releases every cached client. */
class ClientShutdownCoroutine(
    private val registry: ClientRegistry,
) {
    suspend fun run() {
        try {
            val context: CoroutineContext = registry.context

            val job = context[Job]!!
            job.join()
        } finally {
            // Because this is in finally, cleanup also runs when the wait is cancelled or the
            // context has no Job.
            shutdownClients()
        }
    }

    private fun shutdownClients() {
        val iterator = registry.clients.values.iterator()
        while (iterator.hasNext()) {
            val rc = iterator.next() as OkHttpClient
            rc.connectionPool.evictAll()
            rc.dispatcher.executorService.shutdown()
        }
    }
}
