package app.picker

/** The value-picker sheet shows the age picker. */
typealias ValuePickerComponent = PickerComponent
