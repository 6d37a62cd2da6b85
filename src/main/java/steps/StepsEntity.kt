/*
 * Holds a step count measured between two instants, each with an optional zone offset.
 */
package steps

import java.time.Instant
import java.time.ZoneOffset

data class StepsEntity(
    val id: Long,
    val startTime: Instant,
    val startZoneOffset: ZoneOffset?,
    val endTime: Instant,
    val endZoneOffset: ZoneOffset?,
    val count: Long,
    val lastModifiedTime: Long
)
