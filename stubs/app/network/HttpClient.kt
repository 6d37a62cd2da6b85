// Stands for Ktor's HttpClient; HttpClient(engine, plugins) is its constructor over an engine and
// the configuration a PluginBuilder holds.
package app.network

import io.ktor.client.engine.HttpClientEngine
import plugins.PluginBuilder

typealias HttpClient = io.ktor.client.HttpClient

fun HttpClient(engine: HttpClientEngine, plugins: PluginBuilder) = io.ktor.client.HttpClient(engine, plugins.config)
