// Stands for Ktor's JsonContentTypeMatcher (internal to Ktor): application/json and any +json type.
package negotiation

import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher

object DefaultTypeMatcher {
    val instance = object : ContentTypeMatcher {
        override fun contains(contentType: ContentType) =
            contentType.match(ContentType.Application.Json) ||
                contentType.withoutParameters().toString().let { it.startsWith("application/") && it.endsWith("+json") }
    }
}
