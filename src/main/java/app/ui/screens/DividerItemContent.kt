/*
 * Defines a lazy-list item that shows a ContentColumn pushed 120 dp down and filling the space it
 * is given.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package app.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.ContentColumn

/**
 * animateItemPlacement needs LazyItemScope and the file-level opt-in; it animates the item when
 * its list position changes.
 */
internal val DividerItemContent: @Composable LazyItemScope.() -> Unit = {
    ContentColumn(Modifier.padding(top = 120.dp).fillMaxSize().animateItemPlacement())
}
