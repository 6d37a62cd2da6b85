/*
 * Scrolls the calendar to the month after visibleMonth through the suspending
 * animateScrollToMonth. plusMonths rolls the year, so December goes to January of the following
 * year.
 */
package app.ui.components2

import com.kizitonwose.calendar.core.CalendarMonth
import kotlinx.coroutines.CoroutineScope
import com.kizitonwose.calendar.compose.CalendarState

class ScrollNextMonthCoroutine(
    private val calendarState: CalendarState,
    private val visibleMonth: CalendarMonth,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val yearMonth = visibleMonth.yearMonth
        val month = yearMonth.plusMonths(1)
        calendarState.animateScrollToMonth(month)
    }
}
