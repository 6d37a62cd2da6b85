package host

import android.app.Application
import android.app.Instrumentation
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import androidkeystore.AndroidKeyStoreStandIn
import javax.inject.Inject
import javax.inject.Named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.android.internal.RoboMonitoringInstrumentation
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import server.AppServer

/**
 * Hosts the app as Android would, where Robolectric leaves it out: the manifest's content providers
 * (androidx.startup, Firebase's init) run, the install-time permissions are granted and the
 * keystore exists before `App.onCreate`; the server stand-in runs on this machine and the system
 * property `server_url` points the app at it.
 */
class HostRunner(testClass: Class<*>) : RobolectricTestRunner(
    testClass,
    defaultInjector().bind(
        AndroidSandbox.TestEnvironmentSpec::class.java,
        AndroidSandbox.TestEnvironmentSpec(HostEnvironment::class.java),
    ).build(),
) {
    init {
        server
    }

    companion object {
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
        AndroidKeyStoreStandIn.install()
        super.callApplicationOnCreate(app)
    }
}
