package app.health.ui

import kotlinx.collections.immutable.ImmutableList

/** A measurement picker of whole part, fraction digit and unit: the selected items and the options. */
data class HeightPickerState(
    val intPart: PickerItem,
    val fractionalPart: PickerItem,
    val unit: PickerItem,
    val intPartOptions: ImmutableList<PickerItem>,
    val fractionalPartOptions: ImmutableList<PickerItem>,
    val unitOptions: ImmutableList<PickerItem>,
)
