// Stands for a Ktor client plugin (HttpClientPlugin) as AuthInstaller hands it to PluginBuilder.
package client

import io.ktor.client.plugins.HttpClientPlugin

open class PluginKey(val plugin: HttpClientPlugin<*, *>)
