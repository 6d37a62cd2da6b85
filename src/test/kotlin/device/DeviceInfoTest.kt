/*
 * Checks that writeDeviceInfo and writeNetworkInfo put exactly eleven named keys on a Crashlytics
 * KeyValueBuilder, with the network unmetered and Play Services unavailable under Robolectric. The
 * builder is created through its no-argument constructor by reflection. The keys are read back by
 * calling its internal build method and reading the keysAndValues field of the result.
 */
package device

import android.app.Application
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.crashlytics.KeyValueBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceInfoTest {
    /** The keys a builder would hand Crashlytics (read from its internal map). */
    private fun KeyValueBuilder.keys(): Map<String, String> {
        // Kotlin gives internal members a module suffix in their JVM names, so the build method
        // has to be looked up by that exact string.
        val built = javaClass.getMethod("build\$com_google_firebase_firebase_crashlytics").invoke(this)
        return built.javaClass.getDeclaredField("keysAndValues").apply { isAccessible = true }
            .get(built) as Map<String, String>
    }

    @Test
    fun writesDeviceAndNetworkKeys() {
        // Without a FirebaseCrashlytics the builder only collects the keys.
        val builder = KeyValueBuilder::class.java.getConstructor().newInstance()
        builder.writeDeviceInfo(DeviceInfoComponent(ApplicationProvider.getApplicationContext()))
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        builder.writeNetworkInfo(caps)
        val keys = builder.keys()
        assertEquals(
            setOf("Locale", "Screen Density", "Google Play Services Availability", "Os Version", "Install Source",
                "Preferred ABI", "Timezone", "Network Downstream", "Network Upstream", "Network Metered",
                "Network Capabilities"),
            keys.keys,
        )
        // The capabilities only add NOT_METERED, so the metered key reads false.
        assertEquals("false", keys["Network Metered"])
        assertEquals("Unavailable", keys["Google Play Services Availability"])
    }
}
