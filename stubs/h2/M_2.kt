// Stands for Health Connect's StepsRecord (R8-minified name h2.M_2): its static field a is
// COUNT_TOTAL (the aggregate read as a Long step count).
package h2

import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.records.StepsRecord

typealias M_2 = StepsRecord

val StepsRecord.Companion.a: AggregateMetric<Long> get() = StepsRecord.COUNT_TOTAL
