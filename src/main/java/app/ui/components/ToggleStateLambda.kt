package app.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Publishes a new value and shows the indicator for two seconds.
 */
private class ToggleStateLambda(
    val indicatorVisible: MutableState<Boolean>,
    val latestValue: MutableState<Boolean>
){
    suspend operator fun invoke(
        newValue: Boolean
    ): Unit {
        indicatorVisible.value = false

        // The value is published before the indicator turns on, so a visible indicator always goes
        // with the newest value.
        latestValue.value = newValue

        indicatorVisible.value = true

        // If the coroutine is cancelled during this delay, the indicator stays visible.
        delay(2000L)

        indicatorVisible.value = false
    }

}
