/*
 * Builds a SessionGraph on a freshly started AppServer and exposes the ApiClient resolved from its
 * Koin graph, plus a Decompose component context whose back presses go through backDispatcher. It
 * also offers a looper-driven wait and a sign-up shortcut. close must run after each use, because
 * it stops Koin and the server the graph was built on.
 */
package auth

import android.content.Context
import android.os.Looper
import app.auth3.SessionGraph
import app.network.ApiClient
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.backhandler.BackDispatcher
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import server.AppServer

/** The server stand-in and the program's Koin graph over it. */
class AuthFlowHarness {
    val context: Context = ApplicationProvider.getApplicationContext()
    val server = AppServer()
    val graph = SessionGraph(context, server.start())
    val backDispatcher = BackDispatcher()
    val componentContext = DefaultComponentContext(LifecycleRegistry(), backHandler = backDispatcher)
    val apiClient: ApiClient = graph.koin.get()

    fun close() {
        stopKoin()
        server.stop()
    }

    /** Runs the main looper, 100 ms of its clock at a time, until [done] holds. */
    fun waitUntil(done: () -> Boolean) {
        // 900 rounds of 100 ms of looper time allow up to 90 seconds of main-thread clock. The
        // short real sleep in each round lets work on other threads move on before done is checked
        // again.
        repeat(900) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        fail("timed out")
    }

    fun signUp(email: String, password: String) = runBlocking {
        graph.repository.checkEmail(email)
        graph.repository.signUp(email, password, server.pinCodeFor(email)!!)
    }
}
