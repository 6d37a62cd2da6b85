package app.ui.sheet

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import app.ui.compose3.SheetContent
import app.ui.selection.SelectionSheet
import app.ui.weight.WeightSelectionSheet
import app.userprofile.AgePickerChild
import app.userprofile.GenderPickerChild
import app.userprofile.HeightPickerChild
import app.userprofile.UserChild
import app.userprofile.WeightPickerChild
import app.util.UiHelpers

/**
 * Picks the sheet composable for each picker child and hands over the shared SheetState. The third
 * argument is null in every branch.
 */
internal val SheetChildContent: @Composable (UserChild, SheetState) -> Unit = { content, sheet ->
    when (content) {
        is AgePickerChild -> UiHelpers.BottomSheet(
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
