/*
 * Keeps the arguments of either the month header or one day cell so Compose can repeat that single
 * call. Kind 0 stores a YearMonth with previous and next callbacks. Kind 1 reuses the same fields
 * for a CalendarDay, an optional date and a click handler. invoke casts the fields back according
 * to kind and passes the captured flags.
 */
package app.ui.components2

import app.ui.calendar.dayCell
import app.ui.calendar.monthHeader
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.kizitonwose.calendar.core.CalendarDay
import java.io.Serializable
import java.time.LocalDate
import java.time.YearMonth

// Restart lambda for the month header (kind 0) and the day cell.
class MonthCalendarLambda : (Composer, Int) -> Unit {

    private var kind: Int
    /**
     * Typed Serializable because both YearMonth and CalendarDay are assignable to it; it holds the
     * month for kind 0 and the day otherwise.
     */
    private var monthOrDay: Serializable
    private var enabled: Boolean
    private var selected: Boolean
    private var changedFlags: Int
    /**
     * The previous-month callback for kind 0, or the nullable date passed to dayCell.
     */
    private var onToPreviousOrDate: Any?
    private var onToNextOrClick: Function<*>
    private var modifier: Modifier

    constructor (
        month: YearMonth,
        enabled: Boolean,
        selected: Boolean,
        onToPrevious: () -> Unit,
        onToNext: () -> Unit,
        modifier: Modifier,
        changedFlags: Int,
    ) {
        this.kind = 0
        this.monthOrDay = month
        this.enabled = enabled
        this.selected = selected
        this.onToPreviousOrDate = onToPrevious
        this.onToNextOrClick = onToNext
        this.modifier = modifier
        this.changedFlags = changedFlags

    }

    /**
     * Unlike the header constructor, modifier comes before enabled and selected here.
     */
    constructor (
        day: CalendarDay,
        date: LocalDate?,
        onClick: (CalendarDay) -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        selected: Boolean,
        changedFlags: Int,
    ) {
        this.kind = 1
        this.monthOrDay = day
        this.onToPreviousOrDate = date
        this.onToNextOrClick = onClick
        this.modifier = modifier
        this.enabled = enabled
        this.selected = selected
        this.changedFlags = changedFlags

    }

    override fun invoke(composer: Composer, flags: Int) {
        // The captured changedFlags with bit 0 set, shared by both branches; the flags argument is
        // not read.
        val i = updateChangedFlags(changedFlags or 0x1)
        when (kind) {

            0 -> monthHeader(
                monthOrDay as YearMonth,
                enabled, selected,
                onToPreviousOrDate as () -> Unit,
                onToNextOrClick as () -> Unit,
                modifier, composer, i
            )

            else -> dayCell(
                monthOrDay as CalendarDay,
                onToPreviousOrDate as LocalDate?,
                onToNextOrClick as (CalendarDay) -> Unit,
                modifier, enabled, selected, composer, i
            )

        }
    }
}
