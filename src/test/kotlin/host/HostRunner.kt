package host

import android.app.Application
import android.app.Instrumentation
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import androidkeystore.AndroidKeyStoreStandIn
import androidx.test.core.app.ApplicationProvider
import javax.inject.Inject
import javax.inject.Named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.android.internal.RoboMonitoringInstrumentation
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowSensor
import server.AppServer

/**
 * Hosts the app as Android would, where Robolectric leaves it out: the manifest's content providers
 * (androidx.startup, Firebase's init) run, the install-time permissions are granted and the
 * keystore and a step counter sensor exist before `App.onCreate`; the app's own services bind (Firebase
 * Sessions' lifecycle service; HostContextImpl, which host/robolectric.properties applies, and which
 * also leaves out the credential system service that Robolectric can't answer and publishes Health
 * Connect); the server stand-in runs on this machine and the system property `server_url` points
 * the app at it.
 */
class HostRunner(testClass: Class<*>) : RobolectricTestRunner(
    testClass,
    defaultInjector().bind(
        AndroidSandbox.TestEnvironmentSpec::class.java,
        AndroidSandbox.TestEnvironmentSpec(HostEnvironment::class.java),
    ).build(),
) {
    init {
        // Android's default handler, which Crashlytics' hands crashes on to: the crash is printed and the process ends.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("FATAL EXCEPTION: ${thread.name}")
            e.printStackTrace()
            Runtime.getRuntime().halt(1)
        }
    }

    companion object {
        /** Started inside the sandbox before the first App.onCreate, so that the app and the tests share it. */
        val server: AppServer by lazy {
            AppServer().also { System.setProperty("server_url", it.start()) }
        }
    }
}

class HostEnvironment @Inject constructor(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    lifecyclePlugins: Array<TestEnvironmentLifecyclePlugin>,
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins) {
    init {
        setInstallContentProviders(true)
    }

    override fun pickInstrumentation(): Instrumentation = HostInstrumentation()
}

class HostInstrumentation : RoboMonitoringInstrumentation() {
    override fun callApplicationOnCreate(app: Application) {
        val pm = app.packageManager
        val requested = pm.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        // Runtime (dangerous) permissions stay for the user to grant, as on a device.
        val installTime = requested.filter { name ->
            runCatching { pm.getPermissionInfo(name, 0).protection != PermissionInfo.PROTECTION_DANGEROUS }.getOrDefault(true)
        }
        shadowOf(app).grantPermissions(*installTime.toTypedArray())
        // The device counts steps, as a phone does.
        shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
        AndroidKeyStoreStandIn.install()
        HostRunner.server
        super.callApplicationOnCreate(app)
    }
}

/** Binds a service that the app's manifest declares as Android does: on the main thread, created once, its onBind's binder handed to the caller. */
@Implements(className = ShadowContextImpl.CLASS_NAME)
class HostContextImpl : ShadowContextImpl() {
    @Implementation
    public override fun bindService(intent: Intent, conn: ServiceConnection, flags: Int): Boolean {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val info = app.packageManager.resolveService(intent, 0)?.serviceInfo
        if (info?.packageName != app.packageName) return super.bindService(intent, conn, flags)
        val component = ComponentName(info.packageName, info.name)
        Handler(Looper.getMainLooper()).post {
            val service = services.getOrPut(app to component) {
                Robolectric.buildService(Class.forName(info.name).asSubclass(Service::class.java), intent).create().get()
            }
            conn.onServiceConnected(component, service.onBind(intent))
        }
        return true
    }

    /**
     * Robolectric has no credential system service to answer a request: the host is a device without one.
     * It has Health Connect, whose client is the in-memory stand-in in stubs/W1/b_2.kt.
     */
    @Implementation
    public override fun getSystemService(name: String): Any? = when (name) {
        Context.CREDENTIAL_SERVICE -> null
        "healthconnect" -> healthConnect
        else -> super.getSystemService(name)
    }

    companion object {
        private val services = mutableMapOf<Pair<Application, ComponentName>, Service>()
        private val healthConnect = Any()
    }
}
