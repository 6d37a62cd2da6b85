// Stands for Crashlytics' FirebaseCrashlytics.getInstance().setCustomKey(key, value) as the
// reconstruction has it: PrefsUtil.instance().events.log(key, value).
package prefs

import com.google.firebase.crashlytics.FirebaseCrashlytics

object PrefsUtil {
    fun instance() = this

    val events = Events

    object Events {
        fun log(key: String, value: String) = FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }
}
