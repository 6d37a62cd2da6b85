package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.picker.ItemPicker
import app.ui.picker.PickerItemText
import kotlinx.collections.immutable.toImmutableList

/** Labels a picker's number as it is, e.g. "35". */
object ValueLabelFormatter : (Int) -> String {
    override fun invoke(value: Int) = value.toString()
}

/** A wheel of the numbers in [range], starting at [value]; the centred one is reported. */
@Composable
fun NumberPicker(value: Int, onValueChange: (Int) -> Unit, range: IntRange, modifier: Modifier, label: (Int) -> String) {
    val items = remember(range) { range.toList().toImmutableList() }
    ItemPicker(value, onValueChange, items, modifier, { item, isSelected -> PickerItemText(label(item), isSelected) })
}
