/*
 * Builds the height picker from a HeightPickerComponent. It observes the component's selected
 * height, builds the list of offered heights once, and puts an ItemPicker inside a PickerSheet
 * whose confirm and hide callbacks go straight to the component. The list depends only on the unit
 * of params.initialHeight, so the unit shown cannot change while the sheet is open.
 */
package app.ui.selection

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.health.ui.HeightPickerComponent
import app.models.measure.Height
import app.ui.picker.ItemPicker
import app.ui.picker.PickerItemText
import app.ui.sheet.PickerSheet
import app.units.HeightUnit
import kotlinx.collections.immutable.toImmutableList

/** The height picker sheet: heights in the unit it opened with, centimetres or feet and inches. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectionSheet(component: HeightPickerComponent, sheetState: SheetState, modifier: Modifier?) {
    val selected by component.selected.collectAsState()
    // The list is keyed on component alone: a new component rebuilds it, but a new selection does
    // not.
    val items = remember(component) {
        val unit = component.params.initialHeight.measurement
        // Centimeters gives 100..250, which is 151 entries. Any other unit gives feet 3 to 8 with
        // inches 0 to 11, which is 6 × 12 = 72 entries.
        val heights = if (unit == HeightUnit.Centimeters) {
            (100..250).map { Height(it, unit) }
        } else {
            (3..8).flatMap { feet -> (0..11).map { inches -> Height(feet, unit, inches) } }
        }
        heights.toImmutableList()
    }
    PickerSheet(stringResource(component.params.titleResId), sheetState, component::onConfirm, component::onHideFinished, modifier) {
        ItemPicker(selected, component::onItemSelect, items, Modifier.padding(top = 44.dp, bottom = 40.dp), { height, isSelected ->
            val text = if (height.measurement == HeightUnit.Centimeters) "${height.intPartValue} cm" else "${height.intPartValue}\u2032${height.fractionalPartValue}\u2033"
            // A centimetre height of 172 shows as "172 cm". Any other unit shows intPartValue with
            // a prime and fractionalPartValue with a double prime, for example 5′7″.
            PickerItemText(text, isSelected)
        })
    }
}
