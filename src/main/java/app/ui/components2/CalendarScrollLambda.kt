/*
 * Turns a one-month calendar scroll into a plain click callback. Each call launches a coroutine in
 * the given scope, which animates the calendar one month away from visibleMonth.
 */
package app.ui.components2

import com.kizitonwose.calendar.core.CalendarMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.kizitonwose.calendar.compose.CalendarState

// Scrolls the calendar one month back (kind 0) or forward.
class CalendarScrollLambda(
    private val coroutineScope: CoroutineScope,
    private val calendarState: CalendarState,
    private val visibleMonth: CalendarMonth,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {

            0 -> {
                // launch returns at once, so invoke does not wait for the animation. visibleMonth
                // is captured once, so every call on this instance targets the same month.
                coroutineScope.launch(block = ScrollPreviousMonthCoroutine(calendarState, visibleMonth))
            }

            else -> {
                // Any kind other than 0, negative values included, scrolls forward.
                coroutineScope.launch(block = ScrollNextMonthCoroutine(calendarState, visibleMonth))
            }
        }
    }
}
