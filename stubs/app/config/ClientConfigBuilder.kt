// Stands for Ktor's OkHttpConfig (the OkHttp engine's settings); the (mask, flag) form is the
// reconstruction's call of its constructor, retries its clientCacheSize.
package app.config

import io.ktor.client.engine.okhttp.OkHttpConfig

typealias ClientConfigBuilder = OkHttpConfig

@Suppress("UNUSED_PARAMETER")
fun ClientConfigBuilder(mask: Int, flag: Boolean) = OkHttpConfig()

var OkHttpConfig.retries: Int
    get() = clientCacheSize
    set(value) {
        clientCacheSize = value
    }
