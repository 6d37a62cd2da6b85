// Stands for Ktor's HttpRequestRetry plugin.
package config

import client.PluginKey
import io.ktor.client.plugins.HttpRequestRetry

object ConfigKeys {
    @JvmField
    val plugin = PluginKey(HttpRequestRetry)
}
