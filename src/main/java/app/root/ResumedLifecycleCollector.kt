/*
 * Each time the activity reaches RESUMED, asks the Play update service for update info. If a
 * developer-triggered update is already in progress, it starts the immediate update flow on the
 * activity again. collect suspends until the lifecycle is destroyed.
 */
package app.root

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.elrivel.health.android.features.root.RootActivity

class ResumedLifecycleCollector(
    private val activity: RootActivity,
    private val appUpdateManager: AppUpdateManager,
) {
    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener { info ->
                if (info.updateAvailability() != UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) return@addOnSuccessListener
                appUpdateManager.startUpdateFlow(
                    info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                )
            }
        }
    }
}
