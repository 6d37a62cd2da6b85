// Stands for Ktor's ContentType.Application; json is its Json.
package http

import io.ktor.http.ContentType

object MediaTypes {
    val json = ContentType.Application.Json
}
