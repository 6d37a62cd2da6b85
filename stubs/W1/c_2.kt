// Stands for Health Connect's HealthConnectClient (R8-minified name W1.c_2): c() is its
// permissionController, a() insertRecords(), d() aggregate(); on what these return, b() is
// PermissionController.getGrantedPermissions() and a(metric) AggregationResult.get(metric).
package W1

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.aggregate.AggregationResult
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.request.AggregateRequest

typealias c_2 = HealthConnectClient

fun HealthConnectClient.c(): PermissionController = permissionController

suspend fun HealthConnectClient.a(records: List<Record>) = insertRecords(records)

suspend fun HealthConnectClient.d(request: AggregateRequest): AggregationResult = aggregate(request)

suspend fun PermissionController.b(): Set<String> = getGrantedPermissions()

fun <T : Any> AggregationResult.a(metric: AggregateMetric<T>): T? = get(metric)
