/*
 * Holds a WeightRangeProvider as one BottomSheetChild case, compared by component.
 */
package app.userprofile

import app.weight.WeightRangeProvider

internal data class WeightPickerChild(
    val component: WeightRangeProvider,
) : BottomSheetChild
