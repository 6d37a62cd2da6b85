/*
 * Lays out three ItemPickers side by side over a WeightRangeProvider's state flow: whole part,
 * tenths and unit, each taking a third of the width through weight(1f). Each pick goes to the
 * provider's extension handlers, which update the state flow and so recompose this sheet. Choosing
 * a unit also replaces the whole-part options. Confirming reads the state once, decodes the unit,
 * clamps the weight into range and reports it.
 */
package app.ui.weight

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.health.ui.number
import app.ui.picker.ItemPicker
import app.ui.picker.PickerItemText
import app.ui.sheet.PickerSheet
import app.units.WeightUnit
import app.weight.WeightRangeProvider
import app.weight.onConfirm
import app.weight.onFractionalPartSelected
import app.weight.onIntPartSelected
import app.weight.onUnitSelected

/** The weight picker sheet: whole part, tenths and unit side by side. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WeightSelectionSheet(component: WeightRangeProvider, sheetState: SheetState, modifier: Modifier?) {
    val state by component.flowState.collectAsState()
    // args.onBackClick serves as the hide-finished callback here, and onConfirm also calls it.
    PickerSheet(stringResource(component.args.titleResId), sheetState, component::onConfirm, component.args.onBackClick, modifier) {
        Row(modifier = Modifier.padding(top = 44.dp, bottom = 40.dp)) {
            ItemPicker(state.intPart, component::onIntPartSelected, state.intPartOptions, Modifier.weight(1f), { item, isSelected ->
                PickerItemText(item.number(component.json).toString(), isSelected)
            })
            // Fractional labels are prefixed with a dot, so an item whose number is 5 shows as
            // ".5".
            ItemPicker(state.fractionalPart, component::onFractionalPartSelected, state.fractionalPartOptions, Modifier.weight(1f), { item, isSelected ->
                PickerItemText(".${item.number(component.json)}", isSelected)
            }, state.unit)
            // Unit items hold the serialized WeightUnit as a JSON string in value, decoded with
            // the provider's own Json.
            ItemPicker(state.unit, component::onUnitSelected, state.unitOptions, Modifier.weight(1f), { item, isSelected ->
                val unit = component.json.decodeFromString(WeightUnit.serializer(), item.value)
                // Kilogram shows "kg". Every other unit shows "lb".
                PickerItemText(if (unit == WeightUnit.Kilogram) "kg" else "lb", isSelected)
            })
        }
    }
}
