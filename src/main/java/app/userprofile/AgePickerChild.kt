/*
 * Holds a PickerComponent as one BottomSheetChild case, compared by component.
 */
package app.userprofile

import app.picker.PickerComponent

internal data class AgePickerChild(
    val component: PickerComponent,
) : BottomSheetChild
