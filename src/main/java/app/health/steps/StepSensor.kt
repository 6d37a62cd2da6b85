/*
 * Holds the system sensor manager and the default step counter sensor, which is null on devices
 * without one, for StepCounterTracker to register against.
 */
package app.health.steps

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import tracking.StepSensorListener

class StepSensor(
    context: Context
) {

    val sensorManager: SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    val stepSensor: Sensor? =
        sensorManager.getDefaultSensor(
            Sensor.TYPE_STEP_COUNTER
        )

    var listener: StepSensorListener? = null

    var lastTimestamp: Long = 0L
}
