/*
 * Draws a titled row of chips that scrolls sideways, with one chip for each filter option. Each
 * chip gets its own SelectionChangeHandler, built from the current selection, that chip's filter
 * and onSelect. The composable keeps no state of its own. The selection comes in as selected and
 * every change goes out through onSelect, so a chip only lights up once the caller recomposes with
 * the new value.
 */
package app.ui.screens

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.ScreenHorizontalPadding
import app.ui.components.StyledText
import app.workouts.responses.Filter
import kotlinx.collections.immutable.ImmutableList
import text.Text

/**
 * The workout types as a row of chips under [title]. A tap goes through [SelectionChangeHandler]:
 * the selected type is cleared, any other one selected.
 */
@Composable
fun showItem(
    options: ImmutableList<Filter>,
    modifier: Modifier,
    selected: Filter?,
    onSelect: (Filter?) -> Unit,
    title: String,
) {
    Column(modifier) {
        StyledText(title, AppTheme.typography.titleMediumBold, Modifier.padding(horizontal = ScreenHorizontalPadding))
        Spacer(Modifier.height(8.dp))
        // The scroll state is remembered, so the row keeps its scroll offset across
        // recompositions. The padding comes after horizontalScroll, so it insets the chips inside
        // the scrolling content and scrolls along with them.
        Row(
            Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = ScreenHorizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            options.forEach { type ->
                val handler = SelectionChangeHandler(selected, type, onSelect)
                // A chip shows as selected only when its filter is == to selected. A null selected
                // leaves every chip unselected.
                FilterChip(selected = type == selected, onClick = { handler(type) }, label = { Text(type.name) })
            }
        }
    }
}
