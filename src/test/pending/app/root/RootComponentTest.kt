package app.root

import android.Manifest
import android.app.Application
import android.os.Looper
import androidkeystore.AndroidKeyStoreStandIn
import androidx.test.core.app.ApplicationProvider
import app.auth3.AuthRepository
import app.encryptedprefs.EncryptedPrefsFactory
import app.userprofile2.UserProfileRepository
import auth2.AuthEvent
import auth2.AuthManager
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import deeplink.Deeplink
import deeplink.DeeplinkTarget
import deeplink.JoinRef
import features.main.navigation.Friends
import kotlinx.coroutines.runBlocking
import modules.platformModules
import modules.platformProperties
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer

/** The root's start stack and its session-driven resets, with the app's own Koin graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RootComponentTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = AppServer()
    private val koin get() = GlobalContext.get()

    @Before
    fun start() {
        AndroidKeyStoreStandIn.install()
        System.setProperty("server_url", server.start())
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET)
        Purchases.configure(PurchasesConfiguration.Builder(context, "goog_test").build())
        startKoin { androidContext(context); properties(platformProperties); modules(platformModules) }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    /** The root as RootActivity gets it, after the session and profile prefs were set up. */
    private fun root(loggedIn: Boolean = false, subscribed: Boolean = false, deeplink: Deeplink? = null): RootComponentImpl {
        runBlocking {
            if (loggedIn) koin.get<AuthManager>().saveTokens("access", "refresh")
            UserProfileRepository(EncryptedPrefsFactory(context, 0)).userWriter.writeBoolean("subscriptionIsActive", subscribed)
        }
        val componentContext = DefaultComponentContext(LifecycleRegistry().apply { resume() })
        return koin.get { parametersOf(componentContext, deeplink) }
    }

    private fun RootComponentImpl.configs() = stack.value.items.map { it.configuration }

    @Test
    fun freshInstallStartsOnWelcome() = assertEquals(listOf(WelcomeConfig), root().configs())

    @Test
    fun loggedInWithoutSubscriptionSeesThePaywallAboveMain() {
        assertEquals(listOf(MainConfig(null), PaywallConfig), root(loggedIn = true).configs())
        assertEquals(AuthEvent.SessionRestored, koin.get<AuthManager>().events.replayCache.single())
    }

    @Test
    fun deepLinkReachesMainsFriendsTab() {
        val link = DeeplinkTarget(JoinRef("AB12CD"))
        val root = root(loggedIn = true, subscribed = true, deeplink = link)
        assertEquals(listOf(MainConfig(link)), root.configs())
        val main = root.stack.value.active.instance as RootChild.Main
        assertEquals(Friends(link), main.component.navigator.childStack.value.active.configuration)
    }

    @Test
    fun logoutResetsTheStackToWelcome() {
        val root = root(loggedIn = true, subscribed = true)
        runBlocking { koin.get<AuthRepository>().clearSession() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(WelcomeConfig), root.configs())
    }
}
