// Stands for Ktor's ContentTypeMatcher.
package http

typealias MediaTypeMatcher = io.ktor.http.ContentTypeMatcher
