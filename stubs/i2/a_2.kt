// Stands for Health Connect's DataOrigin (R8-minified name i2.a_2).
package i2

typealias a_2 = androidx.health.connect.client.records.metadata.DataOrigin
