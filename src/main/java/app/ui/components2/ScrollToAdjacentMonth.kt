/*
 * Given a clicked day outside the shown month, scrolls the calendar one month back for an in-date
 * or one month forward for an out-date. The target is counted from the visible month, not from the
 * day's own date, so an in-date while March is shown scrolls to February. Any other position
 * leaves the calendar where it is.
 */
package app.ui.components2

import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.compose.CalendarState
import kotlinx.coroutines.CoroutineScope
import com.kizitonwose.calendar.core.CalendarMonth

/** Scrolls the calendar to the month that an in-date or out-date belongs to. */
internal class ScrollToAdjacentMonth(
    private val selectedDay: CalendarDay,
    private val calendarState: CalendarState,
    private val visibleMonth: CalendarMonth,
) {
    suspend fun run(scope: CoroutineScope) {
        if (selectedDay.position == DayPosition.InDate) {
            calendarState.scrollToMonth(
                month = visibleMonth.yearMonth.minusMonths(1)
            )
        }
        if (selectedDay.position == DayPosition.OutDate) {
            calendarState.scrollToMonth(
                month = visibleMonth.yearMonth.plusMonths(1)
            )
        }
    }
}
