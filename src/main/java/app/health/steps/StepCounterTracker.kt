/*
 * Turns the device's cumulative step counter into stored step intervals. syncSteps reads the
 * previous count, sync time and UTC offset from preferences, waits for one sensor reading, and
 * inserts a row with the difference when a baseline exists and the count has grown. It then saves
 * the new reading, time and offset as the next baseline. initSyncIfNeeded calls syncSteps only
 * when part of the baseline is missing, so that first run just records one.
 */
package app.health.steps

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import app.userprofile2.RemoteSource
import app.userprofile2.getLastStepCount
import app.userprofile2.getLastSyncTime
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.AppLogger
import steps.StepsDao
import steps.StepsEntity
import android.util.Log

class StepCounterTracker(
    val remoteSource: RemoteSource,
    val sensorSource: StepSensor,
    val stepsDao: StepsDao
) {

    suspend fun syncSteps() {

        val lastStepCount =
            remoteSource.preferences.getLastStepCount()

        val lastSyncTime =
            remoteSource.preferences.getLastSyncTime()

        val lastSyncZoneId =
            remoteSource.preferences.getString(
                "last_sync_zone_id"
            )

        // Waits for the next reading of the step counter sensor.
        val currentSteps =
            suspendCancellableCoroutine<Long> { continuation ->
                val listener: SensorEventListener by lazy {
                    object : SensorEventListener {
                        override fun onSensorChanged(event: SensorEvent) {
                            sensorSource.sensorManager.unregisterListener(this)
                            if (continuation.isActive) {
                                continuation.resume(event.values[0].toLong())
                            }
                        }

                        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
                        }
                    }
                }
                continuation.invokeOnCancellation {
                    sensorSource.sensorManager.unregisterListener(listener)
                }
                // A sampling period of 0 equals SENSOR_DELAY_FASTEST. If registration fails, the
                // cancel makes this call throw, so syncSteps ends before writing preferences.
                if (!sensorSource.sensorManager.registerListener(
                    listener,
                    sensorSource.stepSensor,
                    0
                )) {
                    continuation.cancel()
                }
            }

        // The ID of the current offset, such as +02:00 or Z, which ZoneOffset.of parses back on
        // the next sync.
        val currentZoneId =
            ZoneId.systemDefault()
                .rules
                .getOffset(Instant.now())
                .id

        // The counter only climbs until it resets, so a reading at or below the baseline stores no
        // row but still replaces the baseline below. With a baseline of 1000 and a reading of
        // 1250, a row of 250 steps is inserted.
        if (
            lastStepCount != 0L &&
            currentSteps > lastStepCount &&
            lastSyncTime != null &&
            lastSyncZoneId != null
        ) {
            // A failed insert or offset parse is logged, not rethrown, and the baseline still
            // moves on, so that interval is not retried.
            runCatching {

                stepsDao.insert(
                    StepsEntity(
                        id = 0L,
                        startTime = Instant.ofEpochMilli(lastSyncTime),
                        startZoneOffset = ZoneOffset.of(lastSyncZoneId),
                        endTime = Instant.now(),
                        endZoneOffset = ZoneOffset.of(currentZoneId),
                        count = currentSteps - lastStepCount,
                        lastModifiedTime = Instant.now().toEpochMilli()
                    )
                )
            }.onFailure {
                AppLogger.e("StepCounterTracker", it)
            }
        }

        withContext(Dispatchers.IO) {
            remoteSource.preferences.writeLong(
                "last_step_sync_count",
                currentSteps
            )
        }

        val syncTime =
            Instant.now().toEpochMilli()

        withContext(Dispatchers.IO) {
            remoteSource.preferences.writeLong(
                "last_sync_time",
                syncTime
            )
        }

        remoteSource.preferences.writeString(
            "last_sync_zone_id",
            currentZoneId
        )
    }

    suspend fun initSyncIfNeeded() {
        val lastStepCount =
            remoteSource.preferences.getLastStepCount()

        val lastSyncTime =
            remoteSource.preferences.getLastSyncTime()

        val lastSyncZoneId =
            remoteSource.preferences.getString(
                "last_sync_zone_id"
            )

        // These are the cases in which syncSteps skips the insert, so this call only stores a
        // first baseline.
        if (
            lastStepCount == 0L ||
            lastSyncTime == null ||
            lastSyncZoneId == null
        ) {
            AppLogger.log(
                Log.ERROR,
                "Initial sync steps",
                null
            )

            syncSteps()
        }
    }
}
