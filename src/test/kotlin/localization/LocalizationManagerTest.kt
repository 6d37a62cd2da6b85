/*
 * Checks LocalizationManager's fetch and cache with a local AppServer. The first load writes
 * localization/base.json and an etag into the "user" preferences; a second manager sends that tag,
 * gets 304 and reads the file; a third, after the server stops, still reads the file.
 */
package localization

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.session.flows.FileManager
import app.session.flows.FileSystem
import app.userprofile2.UserProfilePreferences
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.defaultRequest
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalizationManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = AppServer()
    private val prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE)

    /**
     * A new manager for each load keeps nothing in memory, so only the preferences and filesDir
     * carry state between loads; defaultRequest bases request URLs on the server address.
     */
    private fun manager(baseUrl: String) = LocalizationManager(
        UserProfilePreferences(prefs),
        HttpClient(OkHttp) { defaultRequest { url(baseUrl) } },
        FileSystem(context),
        FileManager(),
    )

    @After
    fun stop() = server.stop()

    @Test
    fun loadsFromServerThenFromDiskWhenUnchangedOrUnreachable() = runBlocking {
        val url = server.start()
        manager(url).loadLocalization("en")
        val file = File(context.filesDir, "localization/base.json")
        assertTrue(file.exists())
        val etag = prefs.getString("etag", null)!!
        assertTrue(etag.isNotEmpty())

        // The server answers 304 to the stored tag: strings come from the file, the tag stays.
        val again = manager(url).apply { loadLocalization("en") }
        assertEquals("Move more, every day", again.localizations["welcomeTitle"])
        assertEquals(etag, prefs.getString("etag", null))

        // With the server stopped the request fails, and the strings must still come from the
        // saved file.
        server.stop()
        val offline = manager(url).apply { loadLocalization("en") }
        assertEquals("Move more, every day", offline.localizations["welcomeTitle"])
    }
}
