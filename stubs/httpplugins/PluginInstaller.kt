// Stands for Ktor's HttpRequestRetry.Configuration, the "retryer" client's retry settings.
package httpplugins

typealias PluginInstaller = io.ktor.client.plugins.HttpRequestRetry.Configuration
