/*
 * Draws one Compose content chosen by a fixed integer state: a generic composable call, a
 * screen-status view, a filters sheet, an empty catalog view, or filter results. The constructor
 * fields are untyped, and each branch casts them to what it expects, so a content or updatedState
 * that does not match the state throws ClassCastException during composition. Of the per-call
 * arguments, value is read only by states 0 and 1, and receiver only by the fallback branch.
 */
package navigation.child

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.body.ScreenBody
import app.buttons.PrimaryButton
import app.catalog.CatalogCallbacks
import app.catalog.CatalogComponent
import app.catalog.CatalogEmptyPrimaryAction
import app.catalog.CatalogEmptySecondaryAction
import app.feedback.ErrorMessage
import app.filtering.FilteringChild
import app.filtering.FilteringComponent
import app.filtering.FilteringResults
import app.filtering.FilteringState
import app.filtering.NoResultsChild
import app.filtering.NoResultsPrimaryAction
import app.filtering.NoResultsSecondaryAction
import app.filtering.ResultsChild
import app.filtering.filterOptions
import app.placeholder.EmptyState
import app.resources.Strings
import app.screen.ScreenComponent
import app.screen.ScreenData
import app.screen.ScreenStatus
import app.screen.ScreenStatusError
import app.screen.ScreenStatusLoading
import app.screen.ScreenStatusReady
import app.theme.AppTheme
import app.ui.AppText
import app.ui.LoadingIndicator
import org.jetbrains.compose.resources.stringResource

/** Renders one of several sheet and child contents; [state] picks which one. */
class SheetContentRenderer(
    private val content: Any?,
    private val state: Int,
    private val updatedState: Any?,
) {

    @Composable
    operator fun invoke(receiver: Any?, value: Any?) {
        // Any state other than 0 to 3, such as 4 or -1, falls through to the filtering-child
        // branch.
        when (state) {
            0 -> {
                // State 0 ignores receiver and forwards updatedState as the first argument and
                // value as the second.
                @Suppress("UNCHECKED_CAST")
                val render = content as @Composable (Any?, Any?) -> Unit
                render(updatedState, value)
            }
            // In state 1, value must be a ScreenStatus, and the branch taken depends on its
            // current variant.
            1 -> when (val targetState = value as ScreenStatus) {
                // Reading the State's value inside composition makes this body recompose when that
                // State changes.
                ScreenStatusReady -> ScreenBody((updatedState as State<*>).value as ScreenData, null)
                is ScreenStatusError -> {
                    // Here content is needed only to bind the refresh callback that the error view
                    // invokes.
                    val component = content as ScreenComponent
                    val error = targetState.error
                    val message = error.message
                    val title = error.title
                    ErrorMessage(
                        "\ud83d\ude13",
                        component::onRefreshClick,
                        Modifier.fillMaxSize(),
                        title,
                        message,
                    )
                }
                ScreenStatusLoading -> LoadingIndicator(Modifier.fillMaxSize())
            }
            // The Box overlays the apply button on the column, pinned to the bottom.
            2 -> Box {
                Column(Modifier.fillMaxWidth()) {
                    AppText(
                        stringResource(Strings.filtersTitle),
                        AppTheme.typography.title,
                        Modifier.align(Alignment.CenterHorizontally),
                    )
                    val filteringState = updatedState as FilteringState
                    val component = content as FilteringComponent
                    // The 70dp bottom padding keeps the end of the option list from sitting under
                    // the overlaid apply button.
                    LazyColumn(Modifier.padding(bottom = 70.dp)) {
                        filterOptions(filteringState, component)
                    }
                }
                // The same content is cast again because the first cast is scoped to the Column
                // block.
                val component = content as FilteringComponent
                PrimaryButton(
                    stringResource(Strings.applyFiltersLabel),
                    component::applyFilters,
                    Modifier
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 12.dp)
                        .navigationBarsPadding()
                        .align(Alignment.BottomCenter),
                )
            }
            3 -> {
                // State 3 swaps the roles of the fields: content holds the callbacks and
                // updatedState holds the component.
                val callbacks = content as CatalogCallbacks
                val component = updatedState as CatalogComponent
                // The primary action gets both callbacks and component, while the secondary action
                // gets only the component.
                EmptyState(
                    "\ud83c\udfcb\ufe0f\u200d",
                    stringResource(Strings.catalogEmptyTitle),
                    stringResource(Strings.catalogEmptyMessage),
                    Modifier.padding(horizontal = 20.dp).padding(bottom = 12.dp),
                    { CatalogEmptyPrimaryAction(callbacks, component) },
                    { CatalogEmptySecondaryAction(component) },
                )
            }
            else -> {
                // In this branch updatedState is a State wrapping FilteringState, not a bare
                // FilteringState as in state 2.
                val component = content as FilteringComponent
                val filteringState = updatedState as State<*>
                when (receiver as FilteringChild) {
                    // The results view gets the unwrapped current value, while the no-results
                    // primary action below gets the State itself.
                    ResultsChild -> FilteringResults(component, filteringState.value as FilteringState, null)
                    NoResultsChild -> EmptyState(
                        "\ud83c\udfcb\ufe0f\u200d",
                        stringResource(Strings.noResultsTitle),
                        stringResource(Strings.noResultsMessage),
                        Modifier.padding(horizontal = 20.dp).padding(bottom = 12.dp),
                        { NoResultsPrimaryAction(component, filteringState) },
                        { NoResultsSecondaryAction(component) },
                    )
                }
            }
        }
    }
}
