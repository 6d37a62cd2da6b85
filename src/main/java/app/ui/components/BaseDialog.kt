/*
 * Wraps Material3's AlertDialog, turning plain strings into its title, text and optional icon
 * slots and passing the buttons and dismiss callback straight through.
 */
package app.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An alert dialog with an optional emoji [icon] above the title. */
@Composable
fun BaseDialog(
    icon: String?,
    title: String,
    text: String,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    confirmButton: @Composable () -> Unit,
    dismissButton: @Composable (() -> Unit)? = null,
) {
    // A null icon maps to a null slot, so the dialog leaves no room for an icon.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = confirmButton,
        modifier = modifier,
        dismissButton = dismissButton,
        icon = icon?.let { { Text(it) } },
        title = { Text(title) },
        text = { Text(text) },
    )
}
