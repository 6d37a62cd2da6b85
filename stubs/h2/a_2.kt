// Stands for Health Connect's DistanceRecord (R8-minified name h2.a_2).
package h2

typealias a_2 = androidx.health.connect.client.records.DistanceRecord
