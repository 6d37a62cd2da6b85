package modules

import app.auth2.AuthInstaller
import app.di2.ModuleLambdas
import billing.PurchasesManager
import com.elrivel.health.android.features.push_notifications.PushTokenRepository
import deeplink.DeepLinkResolver
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's Koin modules: the module bodies of ModuleLambdas (platform 0, misc 1, features 3,
 * data 4, prefs 13), AuthInstaller's network module (5), and the classes the program asks Koin for
 * that no module body registers.
 */
val platformModules: List<Module>
    get() = listOf(0, 1, 3, 4, 13).map { AttributeMap(false).also(ModuleLambdas(it)::invoke).module } +
        AuthInstaller.attributes.module +
        module {
            single { PurchasesManager() }
            single { DeepLinkResolver(getAll()) }
            factory { PushTokenRepository(get()) }
        }

/**
 * The Koin properties start-up declares: server_url, the base URL of every request, which the JVM
 * system property server_url points elsewhere (at the server stand-in, say).
 */
val platformProperties: Map<String, Any>
    get() = mapOf("server_url" to System.getProperty("server_url", "https://api.app.example/"))
