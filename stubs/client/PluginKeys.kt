// Stands for Ktor's Logging plugin.
package client

import io.ktor.client.plugins.logging.Logging

object PluginKeys {
    @JvmField
    val plugin = PluginKey(Logging)
}
