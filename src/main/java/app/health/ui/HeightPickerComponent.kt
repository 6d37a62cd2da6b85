package app.health.ui

import app.models.measure.Height
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.MutableStateFlow

/** The height picker sheet: [onConfirm] reports the selected height and closes the sheet. */
class HeightPickerComponent(val params: InjectedParams) : ComponentContext by params.componentContext {
    val selected = MutableStateFlow(params.initialHeight)

    fun onItemSelect(height: Height) {
        selected.value = height
    }

    fun onConfirm() {
        params.onHeightSelected(selected.value)
        params.onBackClick()
    }

    fun onHideFinished() = params.onBackClick()
}
