package app.settings

import android.content.Context
import app.platform.ContextUtils
import app.profile.dialog.DialogConfig
import com.arkivanov.decompose.router.slot.activate
import health.HealthConnectUtils

/** The settings rows that open pages: kind 0 the privacy policy, 1 the terms, 2 the subscription. */
class SettingsActions(private val component: SettingsComponent, private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> ContextUtils.openUrl(context, "https://service.example/privacy")
            1 -> ContextUtils.openUrl(context, "https://service.example/terms")
            // A running subscription is managed in the Play Store; without one the paywall opens.
            else -> if (component.state.value.profile?.subscription?.isActive == true) {
                ContextUtils.openUrl(context, "https://play.google.com/store/account/subscriptions")
            } else {
                component.params.openPaywall("profile")
            }
        }
    }
}

/** Kind 0 asks whether to delete the account; any other kind opens the personal data. */
class SettingsCallbacks(private val component: SettingsComponent, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) component.navigation.activate(DialogConfig.DeleteAccount) else component.params.openPersonalData()
    }
}

/** The Health Connect switch: on, it revokes the app's access; off, it opens Health Connect to grant it. */
class HealthToggleAction(
    private val isSyncEnabled: Boolean,
    private val onRevokeClick: () -> Unit,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        if (isSyncEnabled) onRevokeClick() else HealthConnectUtils.openHealthConnectSettings(context, true)
    }
}
