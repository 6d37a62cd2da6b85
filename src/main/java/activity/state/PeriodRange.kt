package activity.state

import java.time.Instant

/** A period the activity totals are shown for: its label and its UTC bounds. */
interface PeriodRange {
    val period: String
    val range: Pair<Instant, Instant>
}

typealias OneDayPeriod = OneDay
typealias DateRangePeriod = Period
