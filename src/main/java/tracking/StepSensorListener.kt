package tracking

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import app.health.steps.StepSensor

/**
 * Turns the step counter's running totals into step deltas for [onSteps]. The first reading after
 * registering only sets the baseline; a total below the previous one (the counter restarts at 0
 * after a reboot) sets a new baseline and reports nothing. Events not newer than
 * [StepSensor.lastTimestamp] are ignored.
 */
class StepSensorListener(
    private val stepSensor: StepSensor,
    private val onSteps: (Long) -> Unit
) : SensorEventListener {

    private var lastTotal: Long? = null

    override fun onSensorChanged(event: SensorEvent) {
        if (event.timestamp <= stepSensor.lastTimestamp) return
        stepSensor.lastTimestamp = event.timestamp
        val total = event.values[0].toLong()
        val previous = lastTotal
        lastTotal = total
        if (previous != null && total > previous) onSteps(total - previous)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
