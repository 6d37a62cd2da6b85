// Stands for the last plugin AuthInstaller installs with an empty configuration; which one the
// reconstruction lost, so it is Ktor's HttpPlainText, which a client has anyway.
package registry

import client.PluginKey
import io.ktor.client.plugins.HttpPlainText

object PluginRegistry {
    @JvmField
    val plugin = PluginKey(HttpPlainText)
}
