package auth

import android.content.Context
import android.os.Looper
import app.auth.EmailViewModel
import app.auth3.SessionGraph
import app.component.LifecycleComponent
import app.di3.DelegatingComponent
import app.encryptedprefs.EncryptedPrefsFactory
import app.history.HistoryCache
import app.history.HistoryRepository
import app.history.HistoryStore
import app.network.ApiClient
import app.session2.RequestRouter
import app.userprofile.UserComponent
import app.userprofile2.UserProfileRepository
import app.resetpassword.NewPasswordComponent
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.backhandler.BackDispatcher
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import platform.AndroidContextProvider
import server.AppServer

/**
 * The server stand-in, the session objects over it, and the step components registered in Koin
 * as the features module registers them (DependencyDefinition 4-6 and 9, ModuleDefinitions 23/25/28).
 */
class AuthFlowHarness {
    val context: Context = ApplicationProvider.getApplicationContext()
    val server = AppServer()
    val graph = SessionGraph(context, server.start())
    val backDispatcher = BackDispatcher()
    val componentContext = DefaultComponentContext(LifecycleRegistry(), backHandler = backDispatcher)
    val apiClient = ApiClient(UserProfileRepository(EncryptedPrefsFactory(context, 0)), graph.client, HistoryStore(), HistoryRepository(), HistoryCache())

    init {
        loadKoinModules(module {
            single { graph.repository }
            single { graph.errorReporter }
            single { AndroidContextProvider(context) }
            factory { p -> EmailViewModel(get(), p.get(), get()) }
            factory { p -> LifecycleComponent(get(), get(), p.get()) }
            factory { p -> RequestConfigurator(get(), get(), get(), p.get()) }
            factory { p -> DelegatingComponent(p.get()) }
            factory { p -> NewPasswordComponent(get(), get(), p.get()) }
            factory { p -> UserComponent(get(), RequestRouter(apiClient), p.get()) }
        })
    }

    fun close() {
        stopKoin()
        server.stop()
    }

    /** Runs the main looper, 100 ms of its clock at a time, until [done] holds. */
    fun waitUntil(done: () -> Boolean) {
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
