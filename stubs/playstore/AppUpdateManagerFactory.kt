// Stands for Play's com.google.android.play.core.appupdate.AppUpdateManagerFactory. Without a Play
// Store its manager's appUpdateInfo fails (InstallException, ERROR_PLAY_STORE_NOT_FOUND), which
// RootActivity does not catch; this one hands on to app-update's own FakeAppUpdateManager, which
// answers "no update available".
package playstore

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager

object AppUpdateManagerFactory {
    fun create(context: Context): AppUpdateManager = FakeAppUpdateManager(context)
}
