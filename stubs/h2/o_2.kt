// Stands for Health Connect's StepsRecord (R8-minified name h2.o_2).
package h2

typealias o_2 = androidx.health.connect.client.records.StepsRecord
