package app.health.ui

/** An option of a measurement picker; value is the option as JSON text. */
data class PickerItem(val value: String)
