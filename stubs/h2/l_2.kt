// Stands for Health Connect's DistanceRecord (R8-minified name h2.l_2): its static field a is
// DISTANCE_TOTAL (the aggregate read as a Length, whose type is KILOMETERS in m2.n_2's reading).
package h2

import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.units.Length

typealias l_2 = DistanceRecord

val DistanceRecord.Companion.a: AggregateMetric<Length> get() = DistanceRecord.DISTANCE_TOTAL
