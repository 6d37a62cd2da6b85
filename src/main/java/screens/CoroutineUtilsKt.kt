/*
 * Draws a paged month calendar over ActivityCalendarState and colours each day cell by whether it
 * is the selected date or belongs to the shown month.
 */
package screens

import activity.calendar.ActivityCalendarState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.firstDayOfWeekFromLocale
import java.time.YearMonth
import text.Text

object CoroutineUtilsKt {
    /** The months up to today's, paged, with the selected date marked. */
    @Composable
    fun ActivityCalendar(state: ActivityCalendarState, modifier: Modifier) {
        val currentMonth = YearMonth.from(state.currentDate)
        // The range is the current month and the twelve before it, 13 pages in all; the first page
        // shown is the month of the selected date.
        val calendarState = rememberCalendarState(
            startMonth = currentMonth.minusMonths(12),
            endMonth = currentMonth,
            firstVisibleMonth = YearMonth.from(state.selectedDate),
            firstDayOfWeek = firstDayOfWeekFromLocale(),
        )
        HorizontalCalendar(modifier = modifier, state = calendarState, dayContent = { day ->
            val colors = AppTheme.colors
            val color = when {
                day.date == state.selectedDate -> colors.primary
                day.position == DayPosition.MonthDate -> colors.onSurface
                else -> colors.onSurfaceVariant60
            }
            Box(Modifier.aspectRatio(1f), contentAlignment = Alignment.Center) {
                Text(day.date.dayOfMonth.toString(), color = color)
            }
        })
    }
}
