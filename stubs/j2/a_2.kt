// Stands for Health Connect's AggregateRequest (R8-minified name j2.a_2).
package j2

typealias a_2 = androidx.health.connect.client.request.AggregateRequest
