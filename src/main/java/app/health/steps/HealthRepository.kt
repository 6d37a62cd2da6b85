package app.health.steps

import Q.e0_2
import Q.j
import Q.s_2
import W1.a
import W1.b
import W1.c
import W1.d
import h2.a
import android.content.Context
import h2.M_2
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.Record
import java.time.Instant
import java.time.ZonedDateTime
import app.reflect.u_2
import androidx.health.connect.client.records.metadata.DataOrigin
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.request.AggregateRequest

class HealthRepository(
    val context: Context
) {

    /**
     * The client is created on first use rather than at construction.
     */
    val clientLazy: Lazy<W1.c_2> = lazy {
        W1.b_2.b(context)
    }

    val connectionState: e0_2 = s_2.L(1)

    init {
        // Set once at construction; nothing in this class updates it later.
        connectionState.j(W1.b_2.a(context, "com.google.android.apps.healthdata"))
    }

    // True only when every one of the app's permissions has been granted.
    suspend fun hasAllPermissions(): Boolean {
        val granted = getClient().c().b()
        return granted.containsAll(ALL_PERMISSIONS)
    }

    /**
     * Returns the requested permissions that are not yet granted, keeping the request's order; empty
     * when all are granted.
     */
    suspend fun filterGrantedPermissions(
        requestedPermissions: Set<String>
    ): Set<String> {
        val granted = getClient().c().b()
        return requestedPermissions
            .subtract(granted)
    }

    suspend fun hasPermission(permission: String): Boolean {
        return getClient().c().b()
            .contains(permission)
    }

    /**
     * Each record is written only if its own write permission is granted, so one, both or neither
     * may be written. The count only goes into the second record, and both label strings include
     * startTime.
     */
    suspend fun insertSteps(
        recordId: String,
        count: Double,
        startTime: ZonedDateTime,
        endTime: ZonedDateTime
    ) {
        val records = ArrayList<Record>()

        if (hasPermission(STEP_SAMPLE_TYPE)) {
            records += ExerciseSessionRecord(
                startTime.toInstant(),
                startTime.offset,
                endTime.toInstant(),
                endTime.offset,
                title = recordId,
                exerciseType = ExerciseSessionRecord.EXERCISE_TYPE_OTHER_WORKOUT,
                exerciseRoute = null,
                metadata = i2.b_2("StepHealth:${ExerciseSessionRecord::class.simpleName}:$startTime", 119)
            )
        }

        if (hasPermission(STEP_RECORD_TYPE)) {
            records += ActiveCaloriesBurnedRecord(
                startTime.toInstant(),
                startTime.offset,
                endTime.toInstant(),
                endTime.offset,
                m2.a_2.a(count),
                i2.b_2("StepHealth:${ActiveCaloriesBurnedRecord::class.simpleName}:$startTime", 119)
            )
        }

        // With neither permission granted, the write call is skipped entirely.
        if (records.isNotEmpty()) getClient().a(records)
    }

    fun getClient(): W1.c_2 {
        return clientLazy.value
    }

    suspend fun readDistance(
        startTime: Instant,
        endTime: Instant
    ): Float {

        val client = getClient()
        // Equal or reversed bounds throw IllegalArgumentException.
        require(startTime.isBefore(endTime)) { "end time needs be after start time" }

        val distance = client.d(
            AggregateRequest(
                setOf(h2.l_2.a),
                l2.a_2(startTime, endTime),
                emptySet()
            )
        ).a(h2.l_2.a)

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
        // Only this app's own package is counted, unlike readDistance, which passes no origin
        // filter.
        val dataOrigins = setOf(DataOrigin(packageName))
        val client = getClient()
        require(startTime.isBefore(endTime)) { "end time needs be after start time" }

        val stepCount = client.d(
            AggregateRequest(
                setOf(M_2.a),
                l2.a_2(startTime, endTime),
                dataOrigins
            )
        ).a(M_2.a)

        // 0 when the aggregate has no value.
        return stepCount ?: 0
    }

    companion object {
        @JvmField
        val READ_PERMISSIONS: Set<String> = setOf(
            u_2.M(M_2::class),
            u_2.M(h2.l_2::class),
            u_2.M(ActiveCaloriesBurnedRecord::class)
        )

        @JvmField
        val STEP_RECORD_TYPE: String =
            u_2.N(ActiveCaloriesBurnedRecord::class)

        @JvmField
        val STEP_SAMPLE_TYPE: String =
            u_2.N(ExerciseSessionRecord::class)

        @JvmField
        val WRITE_PERMISSIONS: Set<String> = setOf(STEP_RECORD_TYPE, STEP_SAMPLE_TYPE)

        /** The read permissions the Activity tab asks for. */
        @JvmField
        val PERMISSION_TYPES: Set<String> = READ_PERMISSIONS

        /** The write permissions insertSteps uses. */
        @JvmField
        val STEP_TYPES: Set<String> = WRITE_PERMISSIONS

        /**
         * hasAllPermissions checks against this union of read and write strings.
         */
        @JvmField
        val ALL_PERMISSIONS: Set<String> = READ_PERMISSIONS + WRITE_PERMISSIONS
    }
}
