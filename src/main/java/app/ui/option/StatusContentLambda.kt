/*
 * Draws one of two composable contents from three untyped arguments, chosen by kind. Kind 0 builds
 * its layout nodes by hand: a column holding a title text, and under it a row with two caption
 * texts split by a 3 dp dot. Each node is started, filled and closed in a fixed order inside its
 * groups. Any other kind calls SystemBars.Update and then, based on the status in a
 * State<ScreenState>, shows a loading screen, runs a load effect, or shows the screen content.
 */
package app.ui.option

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.support.AbstractDecoder
import app.ui.bars.SystemBars
import app.ui.colors.ColorConverter
import app.ui.effects.ScreenLoadEffect
import app.ui.screen.ScreenState
import app.ui.screen.ScreenViewModel
import app.ui.screenviews.ScreenViews
import app.ui.system.ThemeUtils
import app.ui.theme.AppTheme

// Lambda para la linea de estado (columna de textos) o para la pantalla segun su estado de carga.
class StatusContentLambda(
    val primaryArg: Any?,
    val secondaryArg: Any?,
    val tertiaryArg: Any?,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // This skip test masks changed with 3 rather than 0x11. A value of 2 with a
                // skipping composer leaves the whole column as it was.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Column: titulo arriba, fila de detalles debajo
                    composer.startReplaceableGroup(-483455358)
                    val modifier = Modifier
                    // columnPolicy is built for top arrangement and start alignment, and it is
                    // stored on the column node through SetMeasurePolicy below.
                    val columnPolicy = A.B_2.a(Arrangement.Top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val constructor = ComposeUiNode.Constructor
                    val columnContent = materializerOf(modifier)
                    // The applier check is done once here, and the row node reuses the same
                    // result.
                    val hasApplier = composer.applier is Applier<*>
                    if (!hasApplier) {
                        Q.s_2.H()
                    }
                    // The node is created while the composer is inserting, which means first
                    // composition, and reused on later passes. startReusableNode must come before
                    // either call.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Q.s_2.T(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Q.s_2.T(composer, setLocals, columnLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written only when inserting or when the remembered
                    // hash differs from the current one. This avoids rewriting it on every
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        com.revenuecat.purchases.c_2.x(columnHash, composer, columnHash, setHash)
                    }
                    com.revenuecat.purchases.c_2.y(0, columnContent, SkippableUpdater(composer), composer, 2058660585)
                    val titleStyle = AppTheme.typography(composer).title
                    val titleColor = ColorConverter.toColor(AppTheme.colors(composer).textPrimary)
                    // primaryArg must be a String; it is shown as the title in the theme's title
                    // style and primary text color.
                    AbstractDecoder.StyledText(primaryArg as String, titleStyle, null, titleColor, null, 0, 0, composer, 0, 116)

                    // Row: detalle, punto separador, detalle
                    val rowAlignment = Alignment.CenterVertically
                    // The row is emitted inside the column's content, so its groups and node are
                    // opened before the column is closed.
                    composer.startReplaceableGroup(693286680)
                    val rowPolicy = A.l0_2.a(Arrangement.Start, rowAlignment, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowContent = materializerOf(modifier)
                    if (!hasApplier) {
                        Q.s_2.H()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Q.s_2.T(composer, setMeasurePolicy, rowPolicy)
                    Q.s_2.T(composer, setLocals, rowLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        com.revenuecat.purchases.c_2.x(rowHash, composer, rowHash, setHash)
                    }
                    com.revenuecat.purchases.c_2.y(0, rowContent, SkippableUpdater(composer), composer, 2058660585)
                    val firstDetailStyle = AppTheme.typography(composer).caption
                    val firstDetailColor = ColorConverter.toColor(AppTheme.colors(composer).textSecondary)
                    // secondaryArg and tertiaryArg must both be Strings; both use the caption
                    // style and secondary text color.
                    AbstractDecoder.StyledText(secondaryArg as String, firstDetailStyle, null, firstDetailColor, null, 0, 0, composer, 0, 116)
                    // Padding is applied before size, so the dot is 3 dp wide with 6 dp on each
                    // side. That takes 15 dp of width between the two captions.
                    A.t_2.a(
                        modifier.padding(horizontal = 6.dp).size(3.dp)
                            .background(ColorConverter.toColor(AppTheme.colors(composer).textSecondary), i0.G_2.a),
                        composer, 0
                    )
                    val secondDetailStyle = AppTheme.typography(composer).caption
                    val secondDetailColor = ColorConverter.toColor(AppTheme.colors(composer).textSecondary)
                    AbstractDecoder.StyledText(tertiaryArg as String, secondDetailStyle, null, secondDetailColor, null, 0, 0, composer, 0, 116)
                    com.revenuecat.purchases.c_2.B(composer, false, true, false, false)
                    com.revenuecat.purchases.c_2.B(composer, false, true, false, false)
                }
            }

            else -> {
                // As in kind 0, the value 2 in the low two bits with a skipping composer skips
                // everything, including the system bar update.
                val skipBits = changed and 3
                if (skipBits == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // This runs on every composition that is not skipped, before the status is read,
                // and passes true when the theme is not dark.
                SystemBars.Update(!ThemeUtils.isDarkTheme(composer), composer, 0)
                val state = primaryArg as State<ScreenState>
                // Reading state.value during composition makes this block recompose whenever the
                // screen state changes.
                val status = state.value.status
                // Status 2 shows LoadingScreen and status 3 shows ScreenContent. Any other status
                // only starts the load effect and draws nothing. For example, status 0 runs
                // ScreenLoadEffect, and a later status 3 replaces it with the content.
                if (status != 2) {
                    // secondaryArg is cast to ScreenViewModel only on the paths that are not
                    // loading.
                    val viewModel = secondaryArg as ScreenViewModel
                    if (status != 3) {
                        composer.startReplaceableGroup(-1794940764)
                        composer.startReplaceableGroup(1050478537)
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var effect = composer.rememberedValue()
                        // The effect object is rebuilt only on first composition or when another
                        // view model instance arrives, so the same block is passed on across
                        // recompositions.
                        if (viewModelChanged || effect === Composer.Empty) {
                            effect = ScreenLoadEffect(viewModel, null)
                            composer.updateRememberedValue(effect)
                        }
                        val effectBlock = effect as Function2<*, *, *>
                        composer.endReplaceableGroup()
                        Q.s_2.e(composer, effectBlock, Unit)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-1795180983)
                        val modifier = tertiaryArg as Modifier?
                        ScreenViews.ScreenContent(state as MutableState<ScreenState>, viewModel, modifier, composer, 0)
                        composer.endReplaceableGroup()
                    }
                } else {
                    // Each status branch opens its own group with a different key, so a change of
                    // status replaces the previous branch's content instead of reusing it.
                    composer.startReplaceableGroup(-1795023906)
                    ScreenViews.LoadingScreen(null, composer, 0)
                    composer.endReplaceableGroup()
                }
            }
        }
    }
}
