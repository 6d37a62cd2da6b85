/*
 * Holds a GenderPickerComponent as one BottomSheetChild case, compared by component.
 */
package app.userprofile

import app.gender.GenderPickerComponent

internal data class GenderPickerChild(
    val component: GenderPickerComponent,
) : BottomSheetChild
