/*
 * Reads the calendar's lazy list state and maps list item indexes to month entries through
 * monthMap, in one of three modes. The reads go through Compose snapshot state, so a snapshotFlow
 * over this function emits again when scrolling changes the result.
 */
package app.ui.components2

import calendarstate.CalendarState
import calendarstate.VisibleMonthInfo

/**
 * Mode 0 lists the visible months, mode 1 returns the first visible month
 * and any other mode the last visible month.
 */
class DayLookup(
    private val calendarState: CalendarState,
    private val mode: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val list = calendarState.listState.layoutInfo.visibleItemsInfo
                // Mode 0 pairs each visible item's layout info with its month entry, in the order
                // the list reports them.
                return list.map {
                    val index = it.index
                    val monthId = calendarState.monthMap[index]
                    VisibleMonthInfo(it, monthId)
                }
            }

            1 -> {
                val index = calendarState.listState.firstVisibleItemIndex
                calendarState.monthMap[index]
            }

            else -> {
                // With nothing visible, the index falls back to 0, the first month entry.
                val index = calendarState.listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                calendarState.monthMap[index]
            }
        }
    }
}
