package app.picker

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.MutableStateFlow

/** The age picker sheet: [onConfirm] reports the selected age and closes the sheet. */
class PickerComponent(val params: PickerParams) : ComponentContext by params.componentContext {
    val selected = MutableStateFlow(params.initialItem)

    fun onItemSelect(age: Int) {
        selected.value = age
    }

    fun onConfirm() {
        params.onItemSelected(selected.value)
        params.onBackClick()
    }

    fun onHideFinished() = params.onBackClick()
}
