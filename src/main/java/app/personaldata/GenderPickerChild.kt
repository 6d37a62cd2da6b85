package app.personaldata

import app.gender.GenderPickerComponent

/**
 * Wraps the gender picker component as a personal data sheet child.
 */
data class GenderPickerChild(
    val component: GenderPickerComponent
) : BottomSheetChild
