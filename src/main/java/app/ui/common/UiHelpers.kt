/*
 * Renders the numeric PIN-entry field. The caller owns the code string and gets each accepted edit
 * through onCodeChange, while the DispatchPolicy value picks the outline colour and the error
 * flag. Edits that break the digit or length rule are dropped before the caller sees them.
 */
package app.ui.common

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import app.ui.DispatchPolicy

object UiHelpers {
    /**
     * The PIN-code field: takes up to [length] digits; its outline shows whether the code was
     * accepted or rejected.
     */
    @Composable
    fun CodeTextField(
        code: String,
        isEnabled: Boolean,
        inputState: DispatchPolicy,
        onCodeChange: (String) -> Unit,
        modifier: Modifier,
        length: Int,
    ) {
        val colors = AppTheme.colors
        // One colour serves the focused, unfocused and error borders, so the outline reflects only
        // inputState and never focus.
        val outline = when (inputState) {
            DispatchPolicy.Standard -> colors.primary
            DispatchPolicy.Success -> colors.success
            DispatchPolicy.Error -> colors.error
        }
        // An edit such as "12a", or a fifth digit when length is 4, is discarded; since value
        // comes from the caller, the field keeps showing the previous code.
        OutlinedTextField(
            value = code,
            onValueChange = { if (it.length <= length && it.all(Char::isDigit)) onCodeChange(it) },
            modifier = modifier,
            enabled = isEnabled,
            textStyle = AppTheme.typography.titleLarge.copy(textAlign = TextAlign.Center),
            isError = inputState == DispatchPolicy.Error,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = outline,
                unfocusedBorderColor = outline,
                errorBorderColor = outline,
            ),
        )
    }
}
