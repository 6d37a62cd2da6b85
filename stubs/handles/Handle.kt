// Stands for a Ktor client plugin (HttpClientPlugin), the type AuthInstaller keeps DefaultRequest as.
package handles

import client.PluginKey
import io.ktor.client.plugins.HttpClientPlugin

class Handle(plugin: HttpClientPlugin<*, *>) : PluginKey(plugin)
