/*
 * Composable lambda that renders the bottom-sheet body for a user-profile child. Each of the four
 * picker children gets its own sheet composable, built from the child's component and the shared
 * SheetState, with null as the third argument. The when is a statement, so a child matching none
 * of the branches draws nothing.
 */
package app.ui.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import app.ui.compose3.SheetContent
import app.ui.compose3.ValuePickerSheet
import app.ui.selection.SelectionSheet
import app.ui.weight.WeightSelectionSheet
import app.userprofile.AgePickerChild
import app.userprofile.GenderPickerChild
import app.userprofile.HeightPickerChild
import app.userprofile.UserChild
import app.userprofile.WeightPickerChild

@OptIn(ExperimentalMaterial3Api::class)
internal val SheetChildContent: @Composable (UserChild, SheetState) -> Unit = { content, sheet ->
    when (content) {
        is AgePickerChild -> ValuePickerSheet(
            content.component,
            sheet,
            null
        )

        is HeightPickerChild -> SelectionSheet(
            content.component,
            sheet,
            null
        )

        is WeightPickerChild -> WeightSelectionSheet(
            content.component,
            sheet,
            null
        )

        is GenderPickerChild -> SheetContent(
            content.component,
            sheet,
            null
        )
    }
}
