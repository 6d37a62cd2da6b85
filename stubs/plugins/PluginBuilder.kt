// Stands for Ktor's HttpClientConfig as AuthInstaller fills it (R8 inlined its install()): enabled is
// expectSuccess, put() and install() install a plugin with its configure lambda; config is the
// resulting HttpClientConfig.
package plugins

import client.PluginKey
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.plugins.HttpClientPlugin

class PluginBuilder {
    @JvmField
    var enabled = false

    private val plugins = HttpClientConfig<HttpClientEngineConfig>()

    val config get() = plugins.also { it.expectSuccess = enabled }

    fun put(key: PluginKey, configure: (Any?) -> Any?) = install(key, configure)

    @Suppress("UNCHECKED_CAST")
    fun install(key: PluginKey, configure: (Any?) -> Any?) =
        plugins.install(key.plugin as HttpClientPlugin<Any, Any>) { configure(this) }
}
