// Stands for Kizitonwose Calendar's CalendarState (R8-minified name x8.k); f() is
// animateScrollToMonth().
package x8

import com.kizitonwose.calendar.compose.CalendarState
import java.time.YearMonth

typealias k = CalendarState

suspend fun CalendarState.f(month: YearMonth) = animateScrollToMonth(month)
