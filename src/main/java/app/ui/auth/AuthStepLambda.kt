/*
 * Supplies composable content for a code-entry step backed by a LifecycleComponent, with the
 * layout chosen by variant. Variant 0 shows only a tappable countdown-expired label that calls
 * onResendClick. Any other variant collects the component's state and focuses the code field on
 * first composition. Below the field it cross-fades between that same label and a minutes:seconds
 * countdown according to noTimeLeft.
 */
package app.ui.auth

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.component.LifecycleComponent
import app.component.onCodeChange
import app.component.onResendClick
import app.reflect.AppHelpers
import app.theme.AppLocals
import app.theme.LocalThemeColors
import app.resources.Strings
import app.ui.common.UiHelpers
import androidx.compose.foundation.clickable
import text.Text
import util.ColorConverter

class AuthStepLambda(
    private val component: LifecycleComponent,
    private val variant: Int
) : @Composable (Any?) -> Any {
    @Composable
    override fun invoke(scope: Any?): Any {
        when (variant) {
            0 -> {
                // Remembering the lambda keyed on component keeps one click handler across
                // recompositions. A new handler is made only when the component instance changes.
                val formatted = remember(component) {
                    { component.onResendClick() }
                }
                Text(
                    text = AppHelpers.getLocalizedString(Strings.countdownExpired),
                    style = AppLocals.typography.current.titleMediumBold,
                    modifier = Modifier.clickable(onClick = formatted),
                    color = ColorConverter.toColor(LocalThemeColors.colors.current.onSurface),
                    textAlign = TextAlign.Center
                )
            }

            else -> {
                // Collecting state subscribes this composable, so each emission recomposes the
                // field and timer below with the latest code, enabled flag, input state and time
                // values.
                val uiState = component.state.collectAsState()
                val focusRequester = remember { FocusRequester() }
                // Keyed on Unit, the effect runs once when this branch enters composition, not on
                // every recomposition, so focus is requested only at first.
                LaunchedEffect(Unit) {
                    focusRequester.requestFocus()
                }
                // The cast throws if this branch is invoked with any scope other than ColumnScope.
                // The align calls below are only reachable inside that scope.
                val columnScope = scope as ColumnScope
                val containerModifier = with(columnScope) {
                    Modifier.align(Alignment.Start)
                }.focusRequester(focusRequester)
                // The change callback is a bound reference remembered per component, so the field
                // gets a stable function rather than a fresh one on each recomposition.
                UiHelpers.CodeTextField(
                    uiState.value.code,
                    uiState.value.isEnabled,
                    uiState.value.inputState,
                    remember(component) { component::onCodeChange },
                    containerModifier,
                    4
                )
                // Full width with centered content keeps both alternating texts in the same spot,
                // and the top padding spaces them from the code field.
                val emptyTimerBox = with(columnScope) {
                    Modifier.fillMaxWidth(1f).align(Alignment.Start)
                }.padding(top = 24.dp)
                // Both AnimatedVisibility children share one Box with opposite conditions. When
                // noTimeLeft flips, one fades out while the other fades in over the same area.
                Box(
                    modifier = emptyTimerBox,
                    contentAlignment = Alignment.Center
                ) {
                    // Case 1: No time left
                    AnimatedVisibility(
                        visible = uiState.value.noTimeLeft,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        val formatted = remember(component) {
                            { component.onResendClick() }
                        }
                        Text(
                            text = AppHelpers.getLocalizedString(Strings.countdownExpired),
                            style = AppLocals.typography.current.titleMediumBold,
                            modifier = Modifier.clickable(onClick = formatted),
                            color = ColorConverter.toColor(LocalThemeColors.colors.current.onSurface),
                            textAlign = TextAlign.Center
                        )
                    }

                    // Case 2: Countdown timer
                    AnimatedVisibility(
                        visible = !uiState.value.noTimeLeft,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // Minutes are printed as they are and seconds are zero-padded to two
                        // digits, so 1 and 5 give 1:05, which fills the localized countdown
                        // format.
                        Text(
                            text = AppHelpers
                                .getLocalizedFormat(
                                    Strings.countdownFormat,
                                    "${uiState.value.minutes}:${
                                        String.format(
                                            "%02d",
                                            ( uiState.value.seconds )
                                        )
                                    }"
                                ),
                            style = AppLocals.typography.current.titleMedium,
                            color = ColorConverter.toColor(LocalThemeColors.colors.current.onSurfaceVariant),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
        return Unit
    }
}
