package host

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth3.AuthRepository
import app.root.RootComponentImpl
import com.arkivanov.essenty.instancekeeper.instanceKeeper
import com.elrivel.health.android.features.root.RootActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README, `run-app.sh`): starts the app from its launcher intent, or with the
 * deep link `-Dstart.uri`, logged in when `-Dstart.email` names an account to sign up first, keeps
 * the main looper running for `-Dstart.seconds`, prints the root stack's configurations and the slot
 * after each change and saves a PNG of the activity's window.
 * Not a test: surefire's default names leave it out of `mvn test`.
 */
@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(context, RootActivity::class.java)
        System.getProperty("start.uri")?.takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        println("server: ${System.getProperty("server_url")}")
        System.getProperty("start.email")?.takeIf { it.isNotBlank() }?.let { signUp(it); println("signed up: $it") }
        val controller = Robolectric.buildActivity(RootActivity::class.java, intent).setup()
        val activity = controller.get()
        val root = rootComponent(activity)
        root.stack.subscribe { stack -> println("stack: ${stack.items.map { it.configuration }}") }
        root.slot.subscribe { slot -> println("slot: ${slot.child?.configuration}") }
        val end = System.nanoTime() + Duration.ofSeconds(System.getProperty("start.seconds", "2").toLong()).toNanos()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File(System.getProperty("start.png", "target/start.png")).absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $png")
        controller.pause().stop().destroy()
    }

    companion object {
        const val PASSWORD = "secret123"

        /** Signs [email] up on the server stand-in through the app's own AuthRepository: the app is then logged in. */
        fun signUp(email: String) = runBlocking {
            val auth = GlobalContext.get().get<AuthRepository>()
            auth.checkEmail(email)
            auth.signUp(email, PASSWORD, HostRunner.server.pinCodeFor(email)!!)
        }

        /** The root component that RootActivity keeps through Decompose's retainedComponent. */
        fun rootComponent(activity: RootActivity): RootComponentImpl {
            val holder = activity.instanceKeeper().get("RootRetainedComponent")!!
            return holder.javaClass.getMethod("getComponent").apply { isAccessible = true }.invoke(holder) as RootComponentImpl
        }
    }
}
