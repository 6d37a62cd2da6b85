/*
 * Draws one of three composable contents from three untyped arguments, chosen by kind. The choices
 * are toolbar icons with an optional close button, a full-height error screen with a retry action,
 * or one filter chip. Each branch first returns early when the changed bits and composer allow
 * skipping, then casts the arguments to the types that branch expects, so passing the wrong type
 * for a kind fails at the cast. The click callbacks in the error and filter branches are kept in
 * the composer's remembered slot and rebuilt only when their inputs change.
 */
package app.ui.option

import android.content.res.Configuration
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ui.colors.ColorConverter
import app.ui.common.AppUtils
import app.ui.content.ContentViewModel
import app.ui.content.ErrorState
import app.ui.error.ErrorViews
import app.ui.filters.ItemClickLambda
import app.ui.icons.IconCache
import app.ui.theme.AppTheme
import app.workouts.responses.Filter
import com.google.android.gms.internal.play_billing.y_2
import kotlinx.collections.immutable.ImmutableList

// Lambda generico para contenido visual: acciones de la barra superior, pantalla de error o filtro
class ScreenContentLambda(
    val primaryArg: Any?,
    val secondaryArg: Any?,
    val tertiaryArg: Any?,
    val kind: Int
) : Function3<Any, Composer, Int, Unit> {
    /**
     * scope is never read; the output depends only on the three captured arguments and the
     * composer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When changed masked with 0x11 equals 16 and the composer is skipping, the
                // earlier output is kept and none of the code below runs.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The outer group is opened whether the action list is null or not, and it is
                // closed before the close button, so every start here has a matching end.
                composer.startReplaceableGroup(-2087110562)
                val actions = primaryArg as ImmutableList<ToolbarAction>?
                if (actions != null) {
                    composer.startReplaceableGroup(-2087109646)
                    // The check against actions.last() uses equality on each pass, so any action
                    // equal to the last one also gets 0 dp end padding. For example, three
                    // distinct actions get 8, 8 and 0 dp.
                    for (action in actions) {
                        // La ultima accion no lleva margen a la derecha
                        val modifier = Modifier.padding(end = if (action == actions.last()) 0.dp else 8.dp)
                        AppUtils.ActionIconButton(
                            action.icon, action.onClick, modifier, false, 0L, 0f, 0L,
                            0f, 0f, composer, 0, 504
                        )
                    }
                    composer.endReplaceableGroup()
                }
                composer.endReplaceableGroup()
                // The close button appears only when secondaryArg equals ActionButtonBar.Close.
                // With a null bar or any other value, only the action icons are drawn, and
                // tertiaryArg is cast to the close callback only in this case.
                if (secondaryArg as ActionButtonBar? == ActionButtonBar.Close) {
                    val modifier = Modifier.padding(end = 20.dp)
                    AppUtils.ActionIconButton(
                        y_2.A(), tertiaryArg as () -> Unit, modifier, false,
                        0L, 0f, 0L, 0f, 0f, composer, 384, 504
                    )
                }
            }

            1 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val screenHeight = (primaryArg as Configuration).screenHeightDp.dp
                composer.startReplaceableGroup(1596175702)
                val insetsHolder = A.c_2.e(composer)
                composer.endReplaceableGroup()
                // The density turns the pixel value read from insetsHolder into Dp before it is
                // subtracted. For example, 48 px at density 2 becomes 24 dp, so an 800 dp screen
                // gives a height of 776 dp.
                val density = composer.consume(LocalDensity)
                // Alto de pantalla menos los insets del sistema
                val modifier = Modifier.height(
                    screenHeight - with(density) { insetsHolder.e.d(density).toDp() }
                )
                // The title and message shown on the error screen both come from the error held by
                // the ErrorState.
                val errorState = secondaryArg as ErrorState
                val message = errorState.error.message()
                val title = errorState.error.title
                composer.startReplaceableGroup(-1444915341)
                val viewModel = tertiaryArg as ContentViewModel
                val viewModelChanged = composer.changedInstance(viewModel)
                var onRefreshClick = composer.rememberedValue()
                // The bound reference to onRefreshClick is stored in the composer slot. It is
                // recreated only on first composition, when the slot is Empty, or when a different
                // view model instance arrives, so recompositions hand ErrorScreen the same lambda.
                if (viewModelChanged || onRefreshClick === Composer.Empty) {
                    onRefreshClick = viewModel::onRefreshClick
                    composer.updateRememberedValue(onRefreshClick)
                }
                composer.endReplaceableGroup()
                ErrorViews.ErrorScreen(
                    "\ud83d\ude13", onRefreshClick as () -> Unit, modifier, title, message,
                    null, composer, 6, 32
                )
            }

            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // secondaryArg is the filter to draw and primaryArg is the currently selected
                // filter, which may be null.
                val filter = secondaryArg as Filter
                val selectedFilter = primaryArg as Filter?
                val selected = selectedFilter == null || filter.key == selectedFilter.key
                // The four theme colors are converted and passed to N.P_2.a, and FilterItem
                // receives the result as its colors.
                val colors = N.P_2.a(
                    ColorConverter.toColor(AppTheme.colors(composer).background),
                    ColorConverter.toColor(AppTheme.colors(composer).primary),
                    ColorConverter.toColor(AppTheme.colors(composer).surfaceVariant),
                    ColorConverter.toColor(AppTheme.colors(composer).textSecondary),
                    composer, 0
                )
                composer.startReplaceableGroup(253525740)
                val onFilterClick = tertiaryArg as (Filter) -> Unit
                // A plain or is used instead of a short-circuit or, so both changed and
                // changedInstance always run and each records its argument in the composer's
                // slots.
                val argsChanged = composer.changed(onFilterClick) or composer.changedInstance(filter)
                var onClick = composer.rememberedValue()
                // The click handler is rebuilt only on first composition or when the callback or
                // the filter instance changes. Otherwise the remembered ItemClickLambda is reused.
                if (argsChanged || onClick === Composer.Empty) {
                    onClick = ItemClickLambda(onFilterClick, filter, 1)
                    composer.updateRememberedValue(onClick)
                }
                val onItemClick = onClick as (Any?) -> Unit
                composer.endReplaceableGroup()
                // FilterItem receives the filter, the computed colors, the selected flag and the
                // remembered click handler.
                IconCache.FilterItem(secondaryArg as Filter, colors, null, selected, onItemClick, composer, 0)
            }
        }
    }
}
