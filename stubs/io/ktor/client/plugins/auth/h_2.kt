// Stands for Ktor's Auth plugin (R8-minified holder io.ktor.client.plugins.auth.h_2); b is the plugin.
package io.ktor.client.plugins.auth

import client.PluginKey

object h_2 {
    @JvmField
    val b = PluginKey(Auth)
}
