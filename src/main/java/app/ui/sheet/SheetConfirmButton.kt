/*
 * Stacks a title, the caller's content and a confirm button in a padded, centred column. The
 * button reports the choice first, then animates the sheet away and calls onHideFinished once
 * hiding ends. Both functions take a nullable Modifier and fall back to the empty Modifier when it
 * is null.
 */
package app.ui.sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.Strings
import app.resources.localizedString
import app.theme.AppTheme
import app.ui.components.StyledText
import kotlinx.coroutines.launch

/** A picker sheet's button: reports the choice, then hides the sheet and calls [onHideFinished]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetConfirmButton(sheetState: SheetState, onConfirm: () -> Unit, onHideFinished: () -> Unit, modifier: Modifier?) {
    // The scope belongs to this composable. If the button leaves composition, the hide job is
    // cancelled, and invokeOnCompletion still calls onHideFinished.
    val scope = rememberCoroutineScope()
    // onConfirm runs synchronously before the hide coroutine starts. This means the choice is
    // reported even if hiding never completes. invokeOnCompletion fires on both normal completion
    // and cancellation.
    Button(
        onClick = {
            onConfirm()
            scope.launch { sheetState.hide() }.invokeOnCompletion { onHideFinished() }
        },
        modifier = (modifier ?: Modifier).fillMaxWidth(),
    ) {
        Text(localizedString(Strings.continueLabel))
    }
}

/** A picker sheet: [title], the pickers of [content], then the confirm button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PickerSheet(title: String, sheetState: SheetState, onConfirm: () -> Unit, onHideFinished: () -> Unit, modifier: Modifier?, content: @Composable () -> Unit) {
    Column(
        modifier = (modifier ?: Modifier).padding(horizontal = 24.dp).padding(bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StyledText(title, AppTheme.typography.titleMedium)
        content()
        // The button gets null, so it only fills the width. The sheet's own modifier is applied to
        // the column and not passed on to the button.
        SheetConfirmButton(sheetState, onConfirm, onHideFinished, null)
    }
}
