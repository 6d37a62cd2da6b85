/*
 * Supplies the app's themed buttons, a round icon button and a checkbox row. AccentButton funnels
 * into LabeledButton, which, like SecondaryButton, draws its content through the shared
 * ButtonLabel, so loading swaps the text for a spinner in the same content colour. Loading never
 * changes enabled; the click lambdas simply drop taps.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import text.Text

/** A filled button showing [text], or a progress ring while [isLoading] (taps are then ignored). */
@Composable
fun LabeledButton(
    text: String,
    colors: ButtonColors,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    // The tap guard is in the lambda rather than in enabled, so the button keeps its enabled
    // colours while the spinner runs.
    Button(onClick = { if (!isLoading) onClick() }, modifier = modifier, enabled = enabled, colors = colors) {
        ButtonLabel(text, isLoading)
    }
}

/**
 * Reads LocalContentColor, which the surrounding Button sets from its colours, so text and spinner
 * follow enabled, disabled and destructive colours with no extra parameters.
 */
@Composable
private fun ButtonLabel(text: String, isLoading: Boolean) {
    if (isLoading) {
        // Sized at 20 dp with a 2 dp stroke so the spinner fits in the label area.
        CircularProgressIndicator(Modifier.size(20.dp), color = LocalContentColor.current, strokeWidth = 2.dp)
    } else {
        Text(text, AppTheme.typography.titleSmallBold, color = LocalContentColor.current, maxLines = 1)
    }
}

/** The screen's main action, full width in the accent colour. */
@Composable
fun AccentButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    val colors = AppTheme.colors
    // disabledContainerColor equals the enabled container colour, so a disabled accent button
    // keeps its fill and only its text switches to onPrimaryDisabled.
    LabeledButton(
        text = text,
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.primary,
            contentColor = colors.onPrimary,
            disabledContainerColor = colors.primary,
            disabledContentColor = colors.onPrimaryDisabled,
        ),
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        isLoading = isLoading,
    )
}

/** An outlined button for a second action; a destructive one shows in the error colour. */
@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    isDestructive: Boolean = false,
) {
    val colors = AppTheme.colors
    // Only the content colour is overridden; border and disabled colours stay at Material
    // defaults, and with no enabled parameter this button is always enabled.
    OutlinedButton(
        onClick = { if (!isLoading) onClick() },
        modifier = modifier,
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = if (isDestructive) colors.error else colors.primary,
        ),
    ) {
        ButtonLabel(text, isLoading)
    }
}

/** A round button showing [icon]. */
@Composable
fun CircleIconButton(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tint: Color = AppTheme.colors.onPrimary,
    width: Dp = 40.dp,
    height: Dp = 40.dp,
    backgroundColor: Color = AppTheme.colors.primary,
    iconPadding: Dp = 8.dp,
) {
    // Modifier order matters: size, then clip so background and click ripple are circular, then
    // padding last so it shrinks only the icon, not the touch area; with the defaults a 24 dp icon
    // area remains inside the 40 dp circle.
    Box(
        modifier = modifier
            .size(width, height)
            .clip(CircleShape)
            .background(backgroundColor)
            .clickable(onClick = onClick)
            .padding(iconPadding),
        contentAlignment = Alignment.Center,
    ) {
        // With a null contentDescription, accessibility services get no label from the icon.
        Icon(icon, contentDescription = null, tint = tint)
    }
}

/** A checkbox with its label; tapping either toggles it. */
@Composable
fun CheckboxRow(
    text: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The whole row is the toggle target with the checkbox role, so tapping the label flips the
    // value and screen readers announce a single checkbox.
    Row(
        modifier = modifier.toggleable(value = checked, role = Role.Checkbox, onValueChange = onCheckedChange),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null onCheckedChange makes the Checkbox purely visual, leaving the row's toggleable as
        // the one place that reports changes.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            colors = CheckboxDefaults.colors(checkedColor = AppTheme.colors.primary),
        )
        Text(text, modifier = Modifier.padding(start = 8.dp))
    }
}
