package app.personaldata

import app.weight.WeightRangeProvider

/**
 * Wraps the WeightRangeProvider component as an AuthService child entry.
 */
data class WeightPickerChild(
    val component: WeightRangeProvider
) : AuthService
