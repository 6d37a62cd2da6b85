package installhandlers

import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.request.HttpRequestBuilder
import kotlin.coroutines.cancellation.CancellationException

/** The "retryer" client's exception check (ModuleLambdas(7)): any failure but a cancellation is retried. */
class ClientHandlers(val index: Int) : (HttpRequestRetry.ShouldRetryContext, HttpRequestBuilder, Throwable) -> Boolean {
    override fun invoke(context: HttpRequestRetry.ShouldRetryContext, request: HttpRequestBuilder, cause: Throwable) =
        cause !is CancellationException
}
