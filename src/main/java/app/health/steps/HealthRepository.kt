package app.health.steps

import Q.e0_2
import Q.s_2
import android.content.Context
import h2.M_2
import h2.o_2
import java.time.Instant
import java.time.ZonedDateTime
import kotlin.jvm.internal.y_2
import m2.n_2
import app.reflect.u_2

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

    // True as soon as any one of the app's permissions has been granted.
    suspend fun hasAllPermissions(): Boolean {
        val granted = getClient().c().b()
        return granted.any { it in ALL_PERMISSIONS }
    }

    /**
     * Returns the requested permissions that are granted, keeping the request's order; empty when
     * none are granted.
     */
    suspend fun filterGrantedPermissions(
        requestedPermissions: Set<String>
    ): Set<String> {
        val granted = getClient().c().b()
        return requestedPermissions
            .intersect(granted)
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
        val records = ArrayList<Any>()

        if (hasPermission(STEP_SAMPLE_TYPE)) {
            records += o_2(
                startTime.toInstant(),
                startTime.offset,
                endTime.toInstant(),
                endTime.offset,
                recordId,
                i2.b_2("StepHealth:${y_2.a(o_2::class.java).f()}:$startTime", 119)
            )
        }

        if (hasPermission(STEP_RECORD_TYPE)) {
            records += h2.a_2(
                startTime.toInstant(),
                startTime.offset,
                endTime.toInstant(),
                endTime.offset,
                m2.a_2.a(count),
                i2.b_2("StepHealth:${y_2.a(h2.a_2::class.java).f()}:$startTime", 119)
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
            j2.a_2(
                setOf(h2.l_2.a),
                l2.a_2(startTime, endTime),
                emptySet()
            )
        ).a(h2.l_2.a)

        // Distance in kilometres, 0 when nothing was recorded.
        return distance
            ?.let {
                // Any other unit is divided by 1000, so 2500 gives 2.5.
                when (it.A) {
                    n_2.KILOMETERS -> it.z
                    else -> it.a().div(1000)
                }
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
        val dataOrigins = setOf(i2.a_2(packageName))
        val client = getClient()
        require(startTime.isBefore(endTime)) { "end time needs be after start time" }

        val stepCount = client.d(
            j2.a_2(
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
            u_2.M(y_2.a(M_2::class.java)),
            u_2.M(y_2.a(h2.l_2::class.java)),
            u_2.M(y_2.a(h2.a_2::class.java))
        )

        @JvmField
        val STEP_RECORD_TYPE: String =
            u_2.N(y_2.a(h2.a_2::class.java))

        @JvmField
        val STEP_SAMPLE_TYPE: String =
            u_2.N(y_2.a(o_2::class.java))

        @JvmField
        val WRITE_PERMISSIONS: Set<String> = setOf(STEP_RECORD_TYPE, STEP_SAMPLE_TYPE)

        /**
         * hasAllPermissions checks against this union of read and write strings.
         */
        @JvmField
        val ALL_PERMISSIONS: Set<String> = READ_PERMISSIONS + WRITE_PERMISSIONS
    }
}
