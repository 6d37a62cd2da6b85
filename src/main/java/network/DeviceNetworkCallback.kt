/*
 * Copies device and network details into Crashlytics custom keys from a ConnectivityManager
 * callback.
 */
package network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.setCustomKeys
import device.DeviceInfoComponent
import device.writeDeviceInfo
import device.writeNetworkInfo

/** Keeps the Crashlytics device and network keys current while the default network changes. */
class DeviceNetworkCallback(private val deviceInfo: DeviceInfoComponent) :
    ConnectivityManager.NetworkCallback() {
    /**
     * Runs on every capability change of a watched network; the device and network keys are
     * rewritten together, so a report shows the latest capabilities.
     */
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        FirebaseCrashlytics.getInstance().setCustomKeys {
            writeDeviceInfo(deviceInfo)
            writeNetworkInfo(networkCapabilities)
        }
    }
}
