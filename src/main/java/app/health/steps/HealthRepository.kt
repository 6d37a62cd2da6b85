/*
 * Wraps a Health Connect client to check permissions, write a workout's session and calorie
 * records, and total distance or steps over a time range. Every query and insert goes through
 * getClient, which creates the client on first use, while connectionState is set once at
 * construction from the SDK status check. The permission sets live in the companion object, and
 * insertSteps checks each write permission before building the record it guards. The read methods
 * reject an empty or reversed range and turn a missing total into zero.
 */
package app.health.steps

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.Record
import java.time.Instant
import java.time.ZonedDateTime
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.DataOrigin
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.health.connect.client.units.Energy

class HealthRepository(
    val context: Context
) {

    /**
     * Built on the first access to value, so constructing the repository does not create the
     * client, and later calls reuse the same instance.
     */
    val clientLazy: Lazy<HealthConnectClient> = lazy {
        W1.b_2.b(context)
    }

    /**
     * Starts as SDK_UNAVAILABLE and is overwritten in the init block, so readers see the real
     * status once construction finishes.
     */
    val connectionState: MutableIntState = mutableIntStateOf(HealthConnectClient.SDK_UNAVAILABLE)

    init {
        connectionState.intValue = HealthConnectClient.getSdkStatus(context, "com.google.android.apps.healthdata")
    }

    // True only when every one of the app's permissions has been granted.
    suspend fun hasAllPermissions(): Boolean {
        val granted = getClient().permissionController.getGrantedPermissions()
        return granted.containsAll(ALL_PERMISSIONS)
    }

    /**
     * Returns the requested permissions that are not yet granted, keeping the request's order; empty
     * when all are granted.
     */
    suspend fun filterGrantedPermissions(
        requestedPermissions: Set<String>
    ): Set<String> {
        val granted = getClient().permissionController.getGrantedPermissions()
        return requestedPermissions
            .subtract(granted)
    }

    /**
     * Fetches the whole granted set to test one entry, so insertSteps, which calls this once per
     * record type, makes two such queries.
     */
    suspend fun hasPermission(permission: String): Boolean {
        return getClient().permissionController.getGrantedPermissions()
            .contains(permission)
    }

    suspend fun insertSteps(
        recordId: String,
        count: Double,
        startTime: ZonedDateTime,
        endTime: ZonedDateTime
    ) {
        // Holds only the records whose write permission is granted, so a partial grant still
        // writes what it can.
        val records = ArrayList<Record>()

        if (hasPermission(STEP_SAMPLE_TYPE)) {
            // The string given to the metadata is the client record ID, built from the record type
            // name and the start time, such as StepHealth:ExerciseSessionRecord: followed by the
            // ZonedDateTime text; recordId becomes only the session title.
            records += ExerciseSessionRecord(
                startTime.toInstant(),
                startTime.offset,
                endTime.toInstant(),
                endTime.offset,
                title = recordId,
                exerciseType = ExerciseSessionRecord.EXERCISE_TYPE_OTHER_WORKOUT,
                exerciseRoute = null,
                metadata = Metadata.unknownRecordingMethod("StepHealth:${ExerciseSessionRecord::class.simpleName}:$startTime")
            )
        }

        if (hasPermission(STEP_RECORD_TYPE)) {
            // count is used as the kilocalories of the record's energy, over the same instants and
            // offsets as the session.
            records += ActiveCaloriesBurnedRecord(
                startTime.toInstant(),
                startTime.offset,
                endTime.toInstant(),
                endTime.offset,
                Energy.kilocalories(count),
                Metadata.unknownRecordingMethod("StepHealth:${ActiveCaloriesBurnedRecord::class.simpleName}:$startTime")
            )
        }

        // With neither write permission granted, the list is empty and no insert call is made.
        if (records.isNotEmpty()) getClient().insertRecords(records)
    }

    fun getClient(): HealthConnectClient {
        return clientLazy.value
    }

    suspend fun readDistance(
        startTime: Instant,
        endTime: Instant
    ): Float {

        val client = getClient()
        // Throws IllegalArgumentException when the start equals or follows the end, before any
        // aggregate query runs.
        require(startTime.isBefore(endTime)) { "end time needs be after start time" }

        // No data origins are given, so the total sums distance written by every app.
        val distance = client.aggregate(
            AggregateRequest(
                setOf(DistanceRecord.DISTANCE_TOTAL),
                TimeRangeFilter.between(startTime, endTime),
                emptySet()
            )
        )[DistanceRecord.DISTANCE_TOTAL]

        // Distance in kilometres, 0 when nothing was recorded.
        return distance
            ?.let {
                // Metres divided by 1000, so 2500 gives 2.5.
                it.inMeters.div(1000)
            }
            ?.toFloat()
            ?: 0f
    }

    suspend fun readStepCount(
        startTime: Instant,
        endTime: Instant
    ): Long {

        val packageName = context.packageName
        // Unlike readDistance, this counts only steps written under this app's own package name.
        val dataOrigins = setOf(DataOrigin(packageName))
        val client = getClient()
        require(startTime.isBefore(endTime)) { "end time needs be after start time" }

        val stepCount = client.aggregate(
            AggregateRequest(
                setOf(StepsRecord.COUNT_TOTAL),
                TimeRangeFilter.between(startTime, endTime),
                dataOrigins
            )
        )[StepsRecord.COUNT_TOTAL]

        // A missing total, meaning no matching records, becomes 0.
        return stepCount ?: 0
    }

    companion object {
        @JvmField
        val READ_PERMISSIONS: Set<String> = setOf(
            HealthPermission.getReadPermission(StepsRecord::class),
            HealthPermission.getReadPermission(DistanceRecord::class),
            HealthPermission.getReadPermission(ActiveCaloriesBurnedRecord::class)
        )

        /**
         * This is the write permission for active calories records, and insertSteps uses it to
         * decide on the calorie record.
         */
        @JvmField
        val STEP_RECORD_TYPE: String =
            HealthPermission.getWritePermission(ActiveCaloriesBurnedRecord::class)

        /**
         * The write permission for exercise sessions, which decides whether insertSteps adds the
         * session record.
         */
        @JvmField
        val STEP_SAMPLE_TYPE: String =
            HealthPermission.getWritePermission(ExerciseSessionRecord::class)

        @JvmField
        val WRITE_PERMISSIONS: Set<String> = setOf(STEP_RECORD_TYPE, STEP_SAMPLE_TYPE)

        /** The read permissions the Activity tab asks for. */
        @JvmField
        val PERMISSION_TYPES: Set<String> = READ_PERMISSIONS

        /** The write permissions insertSteps uses. */
        @JvmField
        val STEP_TYPES: Set<String> = WRITE_PERMISSIONS

        /**
         * Five distinct permissions, three read and two write, and hasAllPermissions needs every
         * one.
         */
        @JvmField
        val ALL_PERMISSIONS: Set<String> = READ_PERMISSIONS + WRITE_PERMISSIONS
    }
}
