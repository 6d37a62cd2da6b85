/*
 * Renders status content from a Compose State whose value type depends on variant. Variant 0 reads
 * an OtpCodeState and shows a localized minutes:seconds countdown. Any other variant reads an
 * ActivityCalendarState and shows selected-date and streak rows, followed by the calendar padded
 * for insets. The scope argument is ignored.
 */
package app.ui.auth

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import activity.calendar.ActivityCalendarState
import app.component.OtpCodeState
import app.resources.Strings
import app.reflect.AppHelpers
import app.theme.AppLocals
import app.theme.LocalThemeColors
import layout.InsetsHolders
import layout.SideInsets
import screens.CoroutineUtilsKt
import text.Text
import util.ColorConverter

class StatusItemLambda(
    private val stateHolder: State<*>,
    private val variant: Int
) : @Composable (Any?) -> Any {
    @Composable
    override fun invoke(scope: Any?): Any {
        when (variant) {
            0 -> {
                // Reading stateHolder.value during composition recomposes this lambda whenever the
                // state changes. A value of another type fails at the cast.
                val otpCodeState = stateHolder.value as OtpCodeState
                // Seconds are zero-padded, so minutes 0 and seconds 9 render as 0:09 inside the
                // countdown format.
                Text(
                    text = AppHelpers.getLocalizedFormat(
                        Strings.countdownFormat,
                        "${otpCodeState.minutes}:${
                            String.format(
                                "%02d",
                                ( otpCodeState.seconds )
                            )
                        }"
                    ),
                    style = AppLocals.typography.current.titleMedium,
                    color = ColorConverter.toColor(LocalThemeColors.colors.current.onSurfaceVariant),
                    textAlign = TextAlign.Center
                )
            }

            else -> {
                val activityCalendarState = stateHolder.value as ActivityCalendarState
                ColorConverter.singleSectionItem(
                    value = activityCalendarState.selectedDate,
                    title = Strings.selectedDateLabel
                )
                ColorConverter.singleSectionItem(
                    value = activityCalendarState.workoutsStreak,
                    title = Strings.streakLabel
                )
                // The calendar's modifier first applies insets built from the holder's bars value,
                // then adds 20 dp of horizontal padding on top of them.
                val insetsHolder = InsetsHolders.current()
                CoroutineUtilsKt.ActivityCalendar(
                    activityCalendarState,
                    ColorConverter.insetsPadding(Modifier, SideInsets(1, insetsHolder.bars))
                        .padding(horizontal = 20.dp)
                )
            }
        }
        return Unit
    }
}
