package app.gender

import app.models.measure.Gender
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.MutableStateFlow

/** The gender picker sheet: [onConfirm] reports the selected gender and closes the sheet. */
class GenderPickerComponent(val params: GenderParams) : ComponentContext by params.componentContext {
    val selected = MutableStateFlow(params.initialItem)

    fun onItemSelect(gender: Gender) {
        selected.value = gender
    }

    fun onConfirm() {
        params.onItemSelected(selected.value)
        params.onBackClick()
    }

    fun onHideFinished() = params.onBackClick()
}
