/*
 * Serves as one callback for two unrelated jobs, chosen by kind: kind 0 sets up a Ktor default
 * request with JSON content type, the base URL and fixed headers, and any other kind marks a
 * Compose semantics node as an image.
 */
package app.auth2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.headers
import io.ktor.http.ContentType
import io.ktor.http.contentType

import com.google.android.gms.internal.play_billing.y_2
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/**
 * Kind 0 expects a DefaultRequestBuilder and any other kind expects SemanticsPropertyReceiver; the wrong receiver type
 * throws ClassCastException.
 */
internal class ClientConfigurer(
    private val serverUrl: String,
    private val kind: Int // 0 configures the default request
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val builder = p1 as DefaultRequest.DefaultRequestBuilder

                builder.contentType(ContentType.Application.Json)
                builder.url(serverUrl)
                builder.headers {
                    set("Content-Language", y_2.d)
                    set("StepHealth-Platform", "Android")
                }
            }
            else -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // For non-zero kinds the constructor string becomes the accessibility description
                // text rather than a URL.
                receiver.contentDescription = serverUrl
                receiver.role = Role.Image
            }
        }
    }
}
