package f9

import java.time.format.DateTimeFormatter

/** Date labels of the activity periods, e.g. "5 Mar". */
object DateFormats {
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM")
}
