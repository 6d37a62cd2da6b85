// Stands for Health Connect's ActiveCaloriesBurnedRecord (R8-minified name h2.a_2): its caller
// fills it with a workout's calories (DistanceRecord is h2.l_2).
package h2

typealias a_2 = androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
