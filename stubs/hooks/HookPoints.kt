// Stands for Ktor's ContentNegotiation plugin.
package hooks

import client.PluginKey
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation

object HookPoints {
    @JvmField
    val plugin = PluginKey(ContentNegotiation)
}
