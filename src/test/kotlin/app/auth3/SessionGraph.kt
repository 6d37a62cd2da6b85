/*
 * Starts a Koin context from platformModules, with the Android context and the server URL as the
 * "server_url" property, then takes the session objects from it. Tests reach anything else through
 * koin. Because startKoin is global, callers must call stopKoin before they build another
 * SessionGraph.
 */
package app.auth3

import android.content.Context
import androidkeystore.AndroidKeyStoreStandIn
import app.error.ErrorReporter
import app.userprofile2.TokenStore
import auth2.AuthManager
import io.ktor.client.HttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import modules.platformModules

/** The session objects as the program's own Koin graph builds them, its server_url at [serverUrl]. */
class SessionGraph(context: Context, serverUrl: String) {
    /**
     * This init block comes before the koin property, so AndroidKeyStoreStandIn.install() runs
     * before any module is created.
     */
    init {
        AndroidKeyStoreStandIn.install()
    }

    val koin = startKoin {
        androidContext(context)
        properties(mapOf("server_url" to serverUrl))
        modules(platformModules)
    }.koin
    val tokenStore: TokenStore = koin.get()
    val manager: AuthManager = koin.get()
    val client: HttpClient = koin.get()
    val repository: AuthRepository = koin.get()
    val errorReporter: ErrorReporter = koin.get()
}
