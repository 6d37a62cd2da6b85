package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.window.Dialog
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.router.slot.ChildSlot as SlotState

/** Shows the slot's child, if any. */
@Composable
fun <T : Any> ChildSlot(slot: Value<SlotState<*, T>>, content: @Composable (T) -> Unit) {
    val state by slot.subscribeAsState()
    state.child?.let { content(it.instance) }
}

/** Shows [content] in a dialog window while the slot holds a child. */
@Composable
fun AlertHost(slot: Value<SlotState<*, *>>, onDismissRequest: () -> Unit, content: @Composable () -> Unit) {
    val state by slot.subscribeAsState()
    if (state.child != null) {
        Dialog(onDismissRequest = onDismissRequest, content = content)
    }
}
