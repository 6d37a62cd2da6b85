package device

import android.content.Context
import android.net.ConnectivityManager

/**
 * The device whose facts go into crash reports ([writeDeviceInfo]), with the default network
 * callback that RootActivity registers for it and removes again in onDestroy.
 */
class DeviceInfoComponent(val context: Context) {
    /** Set and cleared under this object's lock. */
    var networkCallback: ConnectivityManager.NetworkCallback? = null
}
