// Stands for Ktor's ContentNegotiation.Config.ConverterRegistration (internal to Ktor).
package negotiation

import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher
import io.ktor.serialization.ContentConverter

class ConverterRegistration(val converter: ContentConverter, val contentType: ContentType, val matcher: ContentTypeMatcher)
