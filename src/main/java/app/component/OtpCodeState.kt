/*
 * Holds OTP entry state and splits the resend countdown into display values once per instance.
 */
package app.component

import app.ui.DispatchPolicy
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class OtpCodeState(
    val isEnabled: Boolean,
    val inputState: DispatchPolicy,
    val code: String,
    val totalTimeForResendInSeconds: Int,
) {
    val noTimeLeft: Boolean = totalTimeForResendInSeconds == 0
    val minutes: Int = totalTimeForResendInSeconds.toDuration(DurationUnit.SECONDS).inWholeMinutes.toInt()
    /**
     * These are recomputed on each copy(); 75 seconds gives minutes 1 and seconds 15.
     */
    val seconds: Int = totalTimeForResendInSeconds.toDuration(DurationUnit.SECONDS).inWholeSeconds.toInt() % 60
}
