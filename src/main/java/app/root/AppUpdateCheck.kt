/*
 * Asks the Play update service for the current update info. When that request succeeds, it starts
 * an immediate update flow on the given activity, provided an update is available and the
 * immediate type is allowed for it.
 */
package app.root

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.elrivel.health.android.features.root.RootActivity

class AppUpdateCheck(
    private val activity: RootActivity,
    private val appUpdateManager: AppUpdateManager,
) {

    fun check() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener { info ->
            val isUpdateAvailable = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            val isImmediateUpdateAllowed = info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            // Only a success listener is attached, so a failed info request starts no flow.
            if (isUpdateAvailable && isImmediateUpdateAllowed) {
                appUpdateManager.startUpdateFlow(
                    info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                )
            }
        }
    }
}
