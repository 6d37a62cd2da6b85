/*
 * Starts Koin with platformProperties and platformModules as the app does, with server_url set to
 * a local AppServer, then checks that AuthRepository uses Koin's HttpClient and reaches that
 * server.
 */
package modules

import android.app.Application
import androidkeystore.AndroidKeyStoreStandIn
import androidx.test.core.app.ApplicationProvider
import app.auth3.AuthRepository
import io.ktor.client.HttpClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer
import sheet.TwoButtonSheet

/** App's Koin start-up: the session classes resolve and reach the server server_url names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlatformModulesTest {
    private val server = AppServer()
    /**
     * Clears any server_url already set in this JVM, such as the one HostRunner sets, and keeps it
     * so tearDown can restore it.
     */
    private val hostUrl: String? = System.clearProperty("server_url")

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        hostUrl?.let { System.setProperty("server_url", it) } ?: System.clearProperty("server_url")
    }

    @Test
    fun sessionClassesReachTheServerTheSystemPropertyNames() = runBlocking<Unit> {
        // With the property cleared, platformProperties holds the default address.
        assertEquals("https://api.app.example/", platformProperties["server_url"])
        System.setProperty("server_url", server.start())
        // Installed before startKoin, as HostInstrumentation does before App.onCreate.
        AndroidKeyStoreStandIn.install()
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            properties(platformProperties)
            modules(platformModules)
        }.koin
        // Koin's server_url is the system property set just before start, not the default checked
        // above.
        assertEquals(System.getProperty("server_url"), koin.getProperty<String>("server_url"))
        val auth = koin.get<AuthRepository>()
        assertSame(koin.get<HttpClient>(), auth.client)
        auth.checkEmail("ann@example.com")
        // checkEmail makes a real request; a PIN exists for the address only if the client reached
        // this server.
        assertNotNull(server.pinCodeFor("ann@example.com"))
        // The sheet definition hands back the sheet its params supply.
        val sheet = TwoButtonSheet()
        assertSame(sheet, koin.get<TwoButtonSheet> { parametersOf(sheet) })
    }
}
