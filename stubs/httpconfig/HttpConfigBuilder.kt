// Stands for Ktor's HttpRequestRetry.Configuration, the retry settings both clients install.
package httpconfig

typealias HttpConfigBuilder = io.ktor.client.plugins.HttpRequestRetry.Configuration
