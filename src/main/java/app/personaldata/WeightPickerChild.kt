package app.personaldata

import app.weight.WeightRangeProvider

/**
 * Wraps the WeightRangeProvider component as a personal data sheet child.
 */
data class WeightPickerChild(
    val component: WeightRangeProvider
) : BottomSheetChild
