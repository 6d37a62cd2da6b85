/*
 * Fills a Crashlytics KeyValueBuilder with network and device facts, every one stored as a string
 * custom key through the private put, which forwards to key. writeNetworkInfo reads bandwidth and
 * metering from NetworkCapabilities. writeDeviceInfo reads locale, density, Play Services status,
 * the os.version property, install source, preferred ABI and timezone from the component's Context
 * and Build.
 */
package device

import android.content.Context
import android.content.pm.PackageManager
import android.net.NetworkCapabilities
import android.os.Build
import com.google.firebase.crashlytics.KeyValueBuilder
import com.google.android.gms.common.GoogleApiAvailability
import java.time.ZoneId
import io.github.aakira.napier.Napier

/** Writes the active network's capabilities as Crashlytics custom keys. */
fun KeyValueBuilder.writeNetworkInfo(target: NetworkCapabilities) {
        val cDynamicKeys = this
        val networkCapabilities = target as NetworkCapabilities
        cDynamicKeys.put("Network Downstream", "${networkCapabilities.linkDownstreamBandwidthKbps} kbps")
        cDynamicKeys.put("Network Upstream", "${networkCapabilities.linkUpstreamBandwidthKbps} kbps")
        
        // A network without NET_CAPABILITY_NOT_METERED counts as metered, so this is reported as
        // "true".
        val isMetered = !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        cDynamicKeys.put("Network Metered", isMetered.toString())
        cDynamicKeys.put("Network Capabilities", networkCapabilities.toString())
}

/** Writes what is known about the device as Crashlytics custom keys. */
fun KeyValueBuilder.writeDeviceInfo(target: DeviceInfoComponent) {
        val cDynamicKeys = this
        val cInfo = target as DeviceInfoComponent
        val context = cInfo.context as Context
        // Only the first locale of the configuration's list is recorded.
        cDynamicKeys.put("Locale", context.resources.configuration.locales.get(0).toString())
        cDynamicKeys.put("Screen Density", context.resources.displayMetrics.density.toString())
        
        val playServicesAvailability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        // Any result code other than 0 (ConnectionResult.SUCCESS) is reported as "Unavailable",
        // whatever the reason.
        cDynamicKeys.put("Google Play Services Availability", if (playServicesAvailability != 0) "Unavailable" else "Available")
        
        cDynamicKeys.put("Os Version", System.getProperty("os.version") ?: "Unknown")
        
        var androidSourceData = "None"
        // getInstallSourceInfo exists from API 30 (R) on; older releases use
        // getInstallerPackageName instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Stays "Unknown" when the package cannot be resolved
            var sourceDescription = "Unknown"
            try {
                val pkgManager = context.packageManager
                val sourceInfo = pkgManager.getInstallSourceInfo(context.packageName)
                // androidSourceData is still "None" at this point, so a null initiating package
                // reads "None" like the other two.
                sourceDescription = "Originating: ${sourceInfo.originatingPackageName ?: "None"}, Installing: ${sourceInfo.installingPackageName ?: "None"}, Initiating: ${sourceInfo.initiatingPackageName ?: androidSourceData}"
            } catch (e: PackageManager.NameNotFoundException) {
                Napier.e("CrashlyticsCustomKeysManager", e)
            }
            androidSourceData = sourceDescription
        } else {
            val installSource = context.packageManager.getInstallerPackageName(context.packageName)
            // A null installer, e.g. a sideloaded APK, keeps "None".
            androidSourceData = installSource ?: androidSourceData
        }
        cDynamicKeys.put("Install Source", androidSourceData)
        
        // SUPPORTED_ABIS is ordered by preference, so index 0 is the ABI the device prefers.
        cDynamicKeys.put("Preferred ABI", Build.SUPPORTED_ABIS[0])
        
        cDynamicKeys.put("Timezone", ZoneId.systemDefault().getId())
}

/** The Crashlytics builder's [KeyValueBuilder.key] for a string value. */
private fun KeyValueBuilder.put(name: String, value: String) = key(name, value)
