package app.gender

import app.models.measure.Gender
import app.picker.ItemPickerComponent

/** The gender picker sheet. */
class GenderPickerComponent(val params: GenderParams) :
    ItemPickerComponent<Gender>(params.componentContext, params.initialItem, params.onItemSelected, params.onBackClick)
