/*
 * Draws a vertical wheel picker that scrolls through items, highlights the middle row and reports
 * the row currently centered. A lazy column's scroll state feeds derived first-visible index and
 * offset values, which give the centered index. That index marks the selected row in itemContent
 * and is passed to onItemSelect. Snap flinging settles scrolls on item boundaries.
 */
package app.ui.picker

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import app.theme.AppTheme
import app.theme.toColor
import app.ui.modifier.outlined

/**
 * Row height in dp assumed by both the centering math and the picker height.
 */
val ItemSize = 64f

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> ItemPicker(
    item: T,
    onItemSelect: (T) -> Unit,
    items: ImmutableList<T>,
    modifier: Modifier,
    itemContent: @Composable (item: T, isSelected: Boolean) -> Unit,
    extraItem: T? = null,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        val shape = RoundedCornerShape(12)
        // Highlight drawn behind the item in the middle of the picker
        Box(
            modifier = Modifier
                .height(64.dp)
                .fillMaxWidth()
                .clip(shape)
                .background(AppTheme.colorScheme.primary.toColor().copy(alpha = 0.1f))
                .outlined(1.dp, AppTheme.colorScheme.primary.toColor(), shape)
        )
        // indexOf gives the starting row, read only when the list state is first created.
        val selectedItemIndex: Int = items.indexOf(item)
        val scrollState = rememberLazyListState(selectedItemIndex)
        // Used only as an effect key, so adding an extra item or changing the list re-runs the
        // scroll below.
        val itemsIncludingExtraItem = items + extraItem

        LaunchedEffect(scrollState, itemsIncludingExtraItem) {
            // Re-centers the current item each time the keys change.
            scrollState.scrollToItem(items.indexOf(item))
        }
        // Keyed on the scroll state so flings snap to whole items, leaving one row in the middle
        // band.
        val snapLayoutInfoProvider = remember(scrollState) { SnapLayoutInfoProvider(scrollState) }

        val lastIndex = items.lastIndex
        // At density 2, 64dp becomes 128px.
        val itemSizePx = with(LocalDensity.current) { ItemSize.dp.toPx() }
        val firstVisibleItemScrollOffset by remember {
            derivedStateOf { scrollState.firstVisibleItemScrollOffset }
        }
        val firstVisibleItemIndex by remember {
            derivedStateOf { scrollState.firstVisibleItemIndex }
        }
        // The next item counts as centered once the first one is scrolled past its half
        val centeredIndex = remember(firstVisibleItemScrollOffset, firstVisibleItemIndex, itemSizePx) {
            // With 128px rows, offset 70 at index 3 exceeds 64, so index 4 counts as centered.
            if (firstVisibleItemScrollOffset > itemSizePx / 2) firstVisibleItemIndex + 1 else firstVisibleItemIndex
        }
        // Clamping keeps the lookup below in range when scrolled past the end. An empty list fails
        // here, because coerceIn rejects the range 0..-1.
        val selectedIndex = centeredIndex.coerceIn(0, lastIndex)

        // Lets the effect call the newest callback without restarting when the lambda changes.
        val currentOnItemSelect by rememberUpdatedState(onItemSelect)
        // Fires on every change of centered row while scrolling, not only when scrolling stops.
        LaunchedEffect(items, selectedIndex) {
            currentOnItemSelect(items[selectedIndex])
        }

        // Three rows tall, so 192dp. The vertical padding of (192 − 64) / 2 = 64dp lets the first
        // and last rows reach the center highlight.
        val pickerHeight by remember { derivedStateOf { ItemSize.dp * 3 } }
        LazyColumn(
            modifier = Modifier.height(pickerHeight),
            state = scrollState,
            contentPadding = PaddingValues(vertical = (pickerHeight - ItemSize.dp) / 2),
            flingBehavior = rememberSnapFlingBehavior(snapLayoutInfoProvider),
        ) {
            // Only items are drawn. extraItem never appears as a row.
            itemsIndexed(items) { index, pickerItem ->
                itemContent(pickerItem, index == selectedIndex)
            }
        }
    }
}
