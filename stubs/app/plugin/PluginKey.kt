// Stands for Ktor's HttpRequestRetry plugin, which the "retryer" client installs a second time.
package app.plugin

import io.ktor.client.plugins.HttpRequestRetry

object PluginKey {
    val plugin = client.PluginKey(HttpRequestRetry)
}
