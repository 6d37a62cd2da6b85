package app.ui.components2

import com.kizitonwose.calendar.core.CalendarMonth
import kotlinx.coroutines.CoroutineScope
import x8.f

class ScrollPreviousMonthCoroutine(
    private val calendarState: x8.k,
    private val visibleMonth: CalendarMonth,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val yearMonth = visibleMonth.yearMonth
        // minusMonths rolls back across the year, so January gives December of the year before.
        val month = yearMonth.minusMonths(1)
        calendarState.f(month)
    }
}
