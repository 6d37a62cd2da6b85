/*
 * Supplies two Compose lambdas for the filter screen: an empty-state list item that offers to
 * reset all filters, and a row action that closes the bottom sheet.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package app.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.sync.WorkoutsFilterViewModel
import app.reflect.AppHelpers
import app.resources.Strings
import app.ui.components.EmptyPlaceholder
import app.ui.components.SecondaryButton

/**
 * Shown as a lazy-list item that fills its space and animates its placement. Its button calls
 * resetAllFilters.
 */
internal fun SectionContent(component: WorkoutsFilterViewModel): @Composable LazyItemScope.() -> Unit = {
    EmptyPlaceholder(
        "\ud83e\udd37",
        component::resetAllFilters,
        Modifier.fillMaxSize().animateItemPlacement(),
        AppHelpers.getLocalizedString(Strings.filtersEmptyTitle),
        AppHelpers.getLocalizedString(Strings.filtersEmptyMessage),
        AppHelpers.getLocalizedString(Strings.resetFiltersButton),
    )
}

/**
 * Returns a RowScope lambda so that weight(1f) can share the row width with other actions.
 */
internal fun DismissActionContent(component: WorkoutsFilterViewModel): @Composable RowScope.() -> Unit = {
    SecondaryButton(
        AppHelpers.getLocalizedString(Strings.closeButton),
        component::onDismissBottomSheet,
        Modifier.weight(1f),
        false,
        false,
    )
}
