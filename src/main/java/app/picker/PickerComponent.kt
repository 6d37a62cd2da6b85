package app.picker

/** The age picker sheet. */
class PickerComponent(val params: PickerParams) :
    ItemPickerComponent<Int>(params.componentContext, params.initialItem, params.onItemSelected, params.onBackClick) {
    /** The ages offered. */
    val range = 13..100
}
