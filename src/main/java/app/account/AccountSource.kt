package app.account

import app.config.minversion.MinVersionResponse
import com.elrivel.health.android.BuildConfig
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

/** The server's app configuration, through the "retryer" client. */
class AccountSource(private val client: HttpClient, private val authSource: AuthSource) {
    /** Loads the lowest version code the server still serves; a newer one than ours raises [AuthSource.state]. */
    suspend fun loadMinVersion(): MinVersionResponse =
        client.get("config/minVersion").body<MinVersionResponse>().also {
            authSource.state.value = it.minVersionCode.toInt() > BuildConfig.VERSION_CODE
        }
}
