// Stands for Ktor's HttpClientConfig; the adapter is plugins.PluginBuilder.
package app.network

typealias PluginBuilder = plugins.PluginBuilder
