package app.personaldata

import app.picker.PickerComponent

/**
 * Wraps the age picker component as a personal data sheet child.
 */
data class AgePickerChild(
    val component: PickerComponent
) : BottomSheetChild
