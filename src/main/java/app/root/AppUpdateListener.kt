/*
 * Acts on the result of a Play Core app update check and is passed in as a function of
 * AppUpdateInfo. When type is 0, it starts an immediate update on the RootActivity if one is
 * available and allowed; otherwise it shows a short "No update available" toast. Any other type
 * only resumes a developer-triggered update that is already in progress.
 */
package app.root

import android.widget.Toast

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.elrivel.health.android.features.root.RootActivity

class AppUpdateListener(
    val activity: RootActivity,
    val appUpdateManager: AppUpdateManager,
    val type: Int,
) : (AppUpdateInfo) -> Unit {
    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        when (type) {
            0 -> {
                when (appUpdateInfo.updateAvailability()) {
                    UpdateAvailability.UPDATE_AVAILABLE -> {
                        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            activity.startUpdate(appUpdateManager, appUpdateInfo)
                            // Returning here skips the toast, which every other path in type 0
                            // reaches.
                            return
                        }
                    }

                    else -> Unit
                }
                Toast.makeText(activity, "No update available", Toast.LENGTH_SHORT).show()
            }
            else -> {
                when (appUpdateInfo.updateAvailability()) {
                    UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                        // Every availability state other than an update in progress is ignored for
                        // this type.
                        activity.startUpdate(appUpdateManager, appUpdateInfo)
                    }

                    else -> Unit
                }
            }
        }
    }
}
