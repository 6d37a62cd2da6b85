package retry

import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess

/** The clients' response check (ModuleLambdas(9)): a response without a success status is retried. */
class RetryPolicy(val index: Int) : (HttpRequestRetry.ShouldRetryContext, HttpRequest, HttpResponse) -> Boolean {
    override fun invoke(context: HttpRequestRetry.ShouldRetryContext, request: HttpRequest, response: HttpResponse) =
        !response.status.isSuccess()
}
