package app.auth3

import android.content.Context
import androidkeystore.AndroidKeyStoreStandIn
import app.auth2.ClientConfigurer
import app.client.ClientConfigLambda
import app.encryptedprefs.EncryptedPrefsFactory
import app.error.ErrorMapper
import app.error.ErrorReporter
import app.userprofile2.TokenStore
import app.userprofile2.UserProfileRepository
import auth2.AuthApi
import auth2.AuthManager
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * The session objects as DefinitionFactory (3, 14, 18, 19) and ModuleDefinitions (17, 20, 29)
 * build them. The client's plugins mirror AuthInstaller.configureAuth, which can't compile before
 * ModuleLambdas does (its timeout, retry and bearer-predicate lambdas live there).
 */
class SessionGraph(context: Context, serverUrl: String) {
    init {
        AndroidKeyStoreStandIn.install()
    }

    val tokenStore = TokenStore(EncryptedPrefsFactory(context, 0), EncryptedPrefsFactory(context, 1))
    val manager = AuthManager(tokenStore, UserProfileRepository(EncryptedPrefsFactory(context, 0)))
    val client = HttpClient(OkHttp) {
        engine { config(ClientConfigLambda.CLIENT_CONFIG); clientCacheSize = 10 }
        expectSuccess = true
        install(ContentNegotiation) { json(Json { encodeDefaults = false; ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }) }
        install(Logging)
        install(HttpTimeout) { requestTimeoutMillis = 30000L; connectTimeoutMillis = 30000L; socketTimeoutMillis = 30000L }
        install(Auth) {
            bearer {
                loadTokens { manager.getStoredTokens() }
                refreshTokens { manager.performRefresh(this) }
                sendWithoutRequest { it.url.pathSegments.firstOrNull { s -> s.isNotEmpty() } != "auth" }
            }
        }
        install(DefaultRequest) { ClientConfigurer(serverUrl, 0)(this) }
        install(HttpRequestRetry) { retryIf(1) { _, response -> !response.status.isSuccess() } }
    }
    val repository = AuthRepository(AuthApi(client), manager, client)
    val errorReporter = ErrorReporter(ErrorMapper(context))

    init {
        startKoin { modules(module { single { client } }) }
    }
}
