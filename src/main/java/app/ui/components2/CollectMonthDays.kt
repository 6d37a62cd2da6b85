/*
 * Watches the calendar's visible months through a snapshotFlow over DayLookup in mode 0. Each new
 * list goes to VisibleMonthsCollector with the stored state and index. run suspends while
 * collecting until its coroutine is cancelled.
 */
package app.ui.components2

import androidx.compose.runtime.snapshotFlow
import calendarstate.CalendarState
import collectors.VisibleMonthsCollector

internal class CollectMonthDays(
    private val calendarState: CalendarState,
    private val index: Int,
    private val state: Q.Z_2
) {
    suspend fun run() {
        snapshotFlow(
            DayLookup(
                calendarState,
                0
            )
        )
            .collect(
                VisibleMonthsCollector(
                    state,
                    index
                )
            )
    }
}
