// Stands for Health Connect's HealthConnectClient.Companion (R8-minified name W1.b_2): b() is
// getOrCreate(context). Health Connect is a device service: where the device has it, b() hands
// the app one in-memory client per process (connect-testing's FakeHealthConnectClient) that holds
// the manifest's Health Connect permissions as granted, as after the user allowed them; its
// aggregate sums the StepsRecord counts and DistanceRecord distances that it holds in the
// request's time range.
@file:Suppress("INVISIBLE_REFERENCE")

package W1

import android.content.Context
import android.content.pm.PackageManager
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.aggregate.AggregationResult
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.testing.AggregationResult
import androidx.health.connect.client.testing.FakeHealthConnectClient
import androidx.health.connect.client.testing.FakePermissionController
import androidx.health.connect.client.units.meters

object b_2 {
    private var client: Pair<Context, HealthConnectClient>? = null

    /** Throws where the device has no Health Connect, as getOrCreate does. */
    @JvmStatic @Synchronized fun b(context: Context): HealthConnectClient {
        val app = context.applicationContext
        if (HealthConnectClient.getSdkStatus(app, "com.google.android.apps.healthdata") != HealthConnectClient.SDK_AVAILABLE) {
            throw UnsupportedOperationException("Health Connect is not available on this device")
        }
        client?.takeIf { it.first === app }?.let { return it.second }
        val requested = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        val permissions = FakePermissionController(grantAll = false)
        permissions.grantPermissions(requested.filter { it.startsWith("android.permission.health.") }.toSet())
        return InMemoryClient(FakeHealthConnectClient(app.packageName, permissionController = permissions)).also { client = app to it }
    }

}

private class InMemoryClient(private val store: FakeHealthConnectClient) : HealthConnectClient by store {
    override suspend fun aggregate(request: AggregateRequest): AggregationResult {
        val range = request.timeRangeFilter
        val origins = request.dataOriginFilter
        val steps = store.readRecords(ReadRecordsRequest(StepsRecord::class, range, origins)).records.sumOf { it.count }
        val distance = store.readRecords(ReadRecordsRequest(DistanceRecord::class, range, origins)).records.sumOf { it.distance.inMeters }
        val totals = mapOf(StepsRecord.COUNT_TOTAL to steps, DistanceRecord.DISTANCE_TOTAL to distance.meters)
        @Suppress("UNCHECKED_CAST")
        return AggregationResult(origins, totals.filterKeys { it in request.metrics } as Map<AggregateMetric<Any>, Any>)
    }
}
