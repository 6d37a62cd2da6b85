package app.settings

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lifecycle.getComponentScope
import app.profile.dialog.DialogConfig
import app.resources.Strings
import app.resources.localizedString
import app.theme.AppTheme
import app.ui.components.BaseDialog
import app.ui.components.StyledText
import app.ui.components3.MultiActionLambda
import kotlinx.coroutines.launch

/** The Profile tab's title. */
@Composable
fun SettingsTitle() {
    StyledText(localizedString(Strings.profileTitle), AppTheme.typography.titleLargeBold)
}

/** Under the Health Connect switch while it is on: opens Health Connect, or its Play Store page when it needs installing or updating. */
@Composable
fun HealthDetails(context: Context, sdkStatus: Int) {
    Column(modifier = Modifier.padding(vertical = 8.dp)) {
        TextButton(onClick = { MultiActionLambda(sdkStatus, 2, context).invoke() }) {
            Text(localizedString(Strings.openHealthConnect))
        }
    }
}

/** The profile's dialogs: log out, delete the account, and the wait while it is deleted. */
@Composable
fun SettingsDialogContent(component: SettingsComponent, child: DialogConfig) {
    when (child) {
        DialogConfig.LogOut -> BaseDialog(
            "\uD83D\uDC4B",
            localizedString(Strings.logoutDialogTitle),
            localizedString(Strings.logoutDialogText),
            component::onDismissRequest,
            confirmButton = { TextButton(onClick = component::confirm) { Text(localizedString(Strings.logout)) } },
            dismissButton = { TextButton(onClick = component::onDismissRequest) { Text(localizedString(Strings.cancelLabel)) } },
        )
        DialogConfig.DeleteAccount -> BaseDialog(
            "\u26A0\uFE0F",
            localizedString(Strings.deleteAccountTitle),
            localizedString(Strings.deleteAccountText),
            component::onDismissRequest,
            confirmButton = { TextButton(onClick = { component.getComponentScope().launch { component.deleteAccount() } }) { Text(localizedString(Strings.deleteLabel)) } },
            dismissButton = { TextButton(onClick = component::onDismissRequest) { Text(localizedString(Strings.cancelLabel)) } },
        )
        // Deleting can't be cancelled: the dialog stays until the component dismisses it.
        DialogConfig.DeleteAccountLoading -> AlertDialog(onDismissRequest = {}, confirmButton = {}, text = { CircularProgressIndicator() })
    }
}
