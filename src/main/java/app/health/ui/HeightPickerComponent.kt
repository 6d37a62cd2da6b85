package app.health.ui

import app.models.measure.Height
import app.picker.ItemPickerComponent

/** The height picker sheet. */
class HeightPickerComponent(val params: InjectedParams) :
    ItemPickerComponent<Height>(params.componentContext, params.initialHeight, params.onHeightSelected, params.onBackClick)
