package Q

import androidx.compose.runtime.MutableState

/** Stands for Compose's MutableState as the code names it (Q.BooleanStateCell); setValue is its value setter under its JVM name. */
class BooleanStateCell(private val state: MutableState<Any?>) {
    fun setValue(value: Any?) {
        state.value = value
    }
}
