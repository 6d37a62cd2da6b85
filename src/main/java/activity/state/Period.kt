/*
 * A date span that includes both end dates. Its range runs from UTC midnight of from to 23:59 UTC
 * of to, and both the range and the label are recomputed on each read.
 */
package activity.state

import f9.DateFormats
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

data class Period(val from: LocalDate, val to: LocalDate) : PeriodRange {
    override val range: Pair<Instant, Instant>
        get() {
            val start = from.atStartOfDay().toInstant(ZoneOffset.UTC)
            val end = to.atTime(23, 59).toInstant(ZoneOffset.UTC)

            return Pair(start, end)
        }
    override val period: String
        get() {
            val f = DateFormats.dateFormatter
            return "${from.format(f)} - ${to.format(f)}"
        }
}
