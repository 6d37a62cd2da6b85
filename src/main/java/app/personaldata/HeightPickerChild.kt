package app.personaldata

import app.health.ui.HeightPickerComponent

/**
 * Wraps the height picker component as a personal data sheet child.
 */
data class HeightPickerChild(
    val component: HeightPickerComponent
) : BottomSheetChild
