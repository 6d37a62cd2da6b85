/*
 * A single-date period whose range runs from UTC midnight to 23:59 UTC, computed once at
 * construction.
 */
package activity.state

import f9.DateFormats
import java.time.LocalDate
import java.time.ZoneOffset

data class OneDay(val date: LocalDate): PeriodRange {
    override val period = date.format(DateFormats.dateFormatter)
    override val range = Pair(
        date.atStartOfDay().toInstant(ZoneOffset.UTC),
        date.atTime(23, 59).toInstant(ZoneOffset.UTC)
    )
}
