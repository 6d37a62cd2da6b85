// Stands for ContentNegotiation's defaultMatcher(pattern) (private to Ktor): a content type
// matching the pattern.
package support

import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher

@Suppress("UNUSED_PARAMETER")
class MatcherFunction(kind: Int, private val pattern: ContentType) : ContentTypeMatcher {
    override fun contains(contentType: ContentType) = contentType.match(pattern)
}
