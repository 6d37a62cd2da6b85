package app.ui.components2

import activity.calendar.ActivityCalendarComponent
import com.kizitonwose.calendar.core.CalendarMonth
import kotlinx.coroutines.CoroutineScope

// Loads the entries of the visible month when it lies outside the loaded range.
internal class YearMonthUpdateCoroutine (
     private val component: ActivityCalendarComponent,
     private val visibleMonth: CalendarMonth,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
            val yearMonth = visibleMonth.yearMonth
            val fromDate = yearMonth.atDay(1).atStartOfDay()
            // Both bounds are at midnight, so toDate is the start of the last day, not its end.
            val toDate = yearMonth.atEndOfMonth().atStartOfDay()
            val today = component.state.value.currentDate
            // Runs on every call, before any range check.
            component.selectDate(today)
            val rangeFrom = component.monthStart
            val rangeTo = component.monthEnd
            // Without a loaded range, the current month is loaded instead.
            if (rangeFrom != null && rangeTo != null) {
                val isBefore = toDate < rangeFrom
                val isAfter = fromDate > rangeTo
                if (isBefore || isAfter) {
                    // A month after the loaded range loads from rangeTo to one month past it. Otherwise the
                    // load runs from fromDate to the day before rangeFrom.
                    if (isAfter) {
                        val lastDate = rangeTo?.let {
                            it.toLocalDate().plusMonths(1).atStartOfDay()
                        }
                        lastDate?.let {
                            component.loadMonth(rangeTo, it)
                        }
                    } else {
                        rangeFrom?.let {
                            val previousDate = it.toLocalDate().minusDays(1).atStartOfDay()
                            component.loadMonth(fromDate, previousDate)
                        }
                    }
                }

            } else component.loadCurrentMonth()
    }

}
