// Stands for Health Connect's TimeRangeFilter (R8-minified name l2.a_2); a_2(start, end) is
// TimeRangeFilter.between(start, end).
package l2

import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Instant

typealias a_2 = TimeRangeFilter

fun a_2(startTime: Instant, endTime: Instant): TimeRangeFilter = TimeRangeFilter.between(startTime, endTime)
