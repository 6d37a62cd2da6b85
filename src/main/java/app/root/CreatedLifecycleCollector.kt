/*
 * Suspends for the life of the activity's lifecycle and runs a fresh AppUpdateCheck each time the
 * activity reaches CREATED. repeatOnLifecycle returns only once the lifecycle is destroyed.
 */
package app.root

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.play.core.appupdate.AppUpdateManager
import com.elrivel.health.android.features.root.RootActivity

class CreatedLifecycleCollector(
    private val activity: RootActivity,
    private val appUpdateManager: AppUpdateManager,
) {
    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            AppUpdateCheck(activity, appUpdateManager).check()
        }
    }
}
