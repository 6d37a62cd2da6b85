// Stands for Kizitonwose Calendar's CalendarMonth (the reconstruction's name for y8.b_2); month is
// its yearMonth.
package calendarmodel

import com.kizitonwose.calendar.core.CalendarMonth
import java.time.YearMonth

typealias VisibleMonth = CalendarMonth

val CalendarMonth.month: YearMonth get() = yearMonth
