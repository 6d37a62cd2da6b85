package app.picker

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.MutableStateFlow

/** A picker sheet: [onConfirm] reports the selected item through [onSelected] and closes the sheet. */
open class ItemPickerComponent<T>(
    componentContext: ComponentContext,
    initialItem: T,
    private val onSelected: (Any?) -> Unit,
    private val onBackClick: () -> Unit,
) : ComponentContext by componentContext {
    val selected = MutableStateFlow(initialItem)

    fun onItemSelect(item: T) {
        selected.value = item
    }

    fun onConfirm() {
        onSelected(selected.value)
        onBackClick()
    }

    fun onHideFinished() = onBackClick()
}
