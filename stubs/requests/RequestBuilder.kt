// Stands for Ktor's HttpRequestBuilder; segments are its URL's path segments less the empty ones
// (Ktor 3's URLBuilder.segments), so "/auth/login" gives ["auth", "login"].
package requests

import io.ktor.http.URLBuilder

typealias RequestBuilder = io.ktor.client.request.HttpRequestBuilder

val URLBuilder.segments: List<String> get() = pathSegments.filter { it.isNotEmpty() }
