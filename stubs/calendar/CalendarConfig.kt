// Stands for Kizitonwose Calendar's CalendarState as its saver restores it (the library keeps
// that constructor's VisibleItemState internal, so the restored values are held here).
package calendar

import com.kizitonwose.calendar.core.OutDateStyle
import java.time.DayOfWeek
import java.time.YearMonth

class CalendarConfig(
    val startMonth: YearMonth,
    val endMonth: YearMonth,
    val firstDayOfWeek: DayOfWeek,
    val firstVisibleMonth: YearMonth,
    val outDateStyle: OutDateStyle,
    val visibleItemState: MonthRange,
)
