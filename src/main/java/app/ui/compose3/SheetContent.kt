package app.ui.compose3

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.gender.GenderPickerComponent
import app.models.measure.Gender
import app.ui.picker.ItemPicker
import app.ui.picker.PickerItemText
import app.ui.sheet.PickerSheet
import kotlinx.collections.immutable.toImmutableList

/** The gender picker sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetContent(component: GenderPickerComponent, sheetState: SheetState, modifier: Modifier?) {
    val selected by component.selected.collectAsState()
    PickerSheet(stringResource(component.params.titleResId), sheetState, component::onConfirm, component::onHideFinished, modifier) {
        ItemPicker(selected, component::onItemSelect, Gender.entries.toImmutableList(), Modifier.padding(top = 44.dp, bottom = 40.dp), { gender, isSelected ->
            PickerItemText(gender.name, isSelected)
        })
    }
}
