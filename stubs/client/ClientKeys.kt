// Stands for Ktor's HttpTimeout plugin.
package client

import io.ktor.client.plugins.HttpTimeout

object ClientKeys {
    @JvmField
    val plugin = PluginKey(HttpTimeout)
}
