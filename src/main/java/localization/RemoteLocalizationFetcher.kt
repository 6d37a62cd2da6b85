/*
 * Sends a GET for one language to a relative path through the manager's HTTP client and returns
 * the response. The stored ETag goes as If-None-Match when there is one. After a 2xx reply, the
 * response ETag is written back to the manager.
 */
package localization

import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.isSuccess

class RemoteLocalizationFetcher(
    private val lang: String,
    private val manager: LocalizationManager,
    private val eTag: String?
) {
    suspend fun fetch(): HttpResponse {
        val url = "/config/localization/client/$lang"
        return manager.httpClient.get(url) {
            headers {
                this["Content-Type"] = ContentType.Application.Json.toString()

                eTag?.let { tag ->
                    this["If-None-Match"] = tag
                }
            }
        }.also { response ->
            if (response.status.isSuccess()) {
                // This is null when the server sends no ETag, and LocalizationManager later stores
                // that as an empty string.
                manager.eTag = response.headers["ETag"]
            }
        }
    }
}
