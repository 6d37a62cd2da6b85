/*
 * Scrolls the calendar to the month before visibleMonth through the suspending
 * animateScrollToMonth. minusMonths rolls the year, so January goes to December of the preceding
 * year.
 */
package app.ui.components2

import com.kizitonwose.calendar.core.CalendarMonth
import kotlinx.coroutines.CoroutineScope
import com.kizitonwose.calendar.compose.CalendarState

class ScrollPreviousMonthCoroutine(
    private val calendarState: CalendarState,
    private val visibleMonth: CalendarMonth,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val yearMonth = visibleMonth.yearMonth
        val month = yearMonth.minusMonths(1)
        calendarState.animateScrollToMonth(month)
    }
}
