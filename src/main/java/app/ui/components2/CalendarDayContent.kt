/*
 * Draws one calendar day inside a box. It first works out change flags for the box scope and the
 * day, and skips when neither changed. Otherwise it looks up the day's activity entry, decides
 * whether the day can be selected and passes both results to DayContent. The click handler is a
 * DayClickAndRowLambda in mode 0, kept in the composition's remembered slot and rebuilt only when
 * the calendar state, visible month, component or coroutine scope changes.
 */
package app.ui.components2

import activity.calendar.ActivityCalendarComponent
import activity.calendar.ActivityCalendarState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import calendarmodel.CalendarDay
import calendarmodel.DayPosition
import calendarmodel.VisibleMonth
import calendarstate.CalendarState
import calendarui.DayContent
import kotlinx.coroutines.CoroutineScope
import java.time.format.DateTimeFormatter

internal class CalendarDayContent(
    private val state: ActivityCalendarState,
    private val component: ActivityCalendarComponent,
    private val showOutDates: Boolean,
    private val showInDates: Boolean,
    private val calendarState: CalendarState,
    private val visibleMonth: VisibleMonth,
    private val coroutineScope: CoroutineScope
) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any {
        val boxScope = p1 as BoxScope
        val day = p2 as CalendarDay
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()

        // Change flags of the box scope and the day
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(boxScope)) 4 else 2) or changed
        } else {
            changed
        }
        // The same applies to the day in bits 4 and 5: 32 when changed, 16 when not.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(day)) 32 else 16)
        }

        // Skips when bit 0 is clear and the unchanged bits (2 and 16) and bit 7 are set, for
        // example 2|16|128 = 146. A changed day gives 2|32|128, which masks to 130 and forces a
        // redraw.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = with(boxScope) { Modifier.align(c0.a_2.D) }
            val selectedDate = state.selectedDate
            // ISO_LOCAL_DATE gives the year-month-day text form, which must match the keys used in
            // entriesByDate.
            val dayKey = day.date.format(DateTimeFormatter.ISO_LOCAL_DATE)
            val entry = component.entriesByDate[dayKey]
            // A missing entry or a null step count counts as zero, so only a positive step count
            // marks the day as active.
            val hasActivity = (entry?.steps ?: 0) > 0

            // In-dates and out-dates are selectable only when their flag is on; every other
            // position is always selectable.
            val isSelectable = when (day.position) {
                DayPosition.InDate -> showInDates
                DayPosition.OutDate -> showOutDates
                else -> true
            }

            // Remembered click handler, recreated when one of its captures changes
            composer.startReplaceGroup(-1602700608)
            // Uses the non-short-circuit or so that each changed call runs and records its current
            // value for the next comparison.
            val invalid = composer.changed(calendarState) or
                composer.changed(visibleMonth) or
                composer.changedInstance(component)
            val invalidWithScope = composer.changedInstance(coroutineScope) or invalid
            var onDayClicked = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, as on the first composition.
            if (invalidWithScope || onDayClicked === Composer.Empty) {
                onDayClicked = DayClickAndRowLambda(
                    calendarState,
                    visibleMonth,
                    component,
                    coroutineScope,
                    0
                )
                composer.updateRememberedValue(onDayClicked)
            }
            composer.endReplaceGroup()

            // dirty shr 3 and 0xe moves the day's flags down to the bits DayContent reads for its
            // first argument.
            DayContent(
                day,
                selectedDate,
                onDayClicked as (CalendarDay) -> Unit,
                modifier,
                isSelectable,
                hasActivity,
                composer,
                dirty shr 3 and 0xe
            )
        }
        return Unit
    }
}
