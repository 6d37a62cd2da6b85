/*
 * Suspends for 250 ms, then stores the integer as a float in the given state.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.DelayedValueUpdate(value: Int, state: MutableFloatState) {
    delay(250)
    state.floatValue = value.toFloat()
}
