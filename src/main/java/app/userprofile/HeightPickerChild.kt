/*
 * Holds a HeightPickerComponent as one BottomSheetChild case, compared by component.
 */
package app.userprofile

import app.health.ui.HeightPickerComponent

internal data class HeightPickerChild(
    val component: HeightPickerComponent,
) : BottomSheetChild
