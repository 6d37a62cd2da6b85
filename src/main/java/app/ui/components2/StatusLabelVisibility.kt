/*
 * Renders a status banner inside an animated-visibility scope, its look picked by the visible
 * flag. The flag chooses the background color, active or inactive from the theme, and the label
 * string resource. The banner is a Box layout node with PaddingSpec(3, 10), holding the label as
 * styled text in the theme's label typography.
 */
package app.ui.components2

import animation.AnimatedVisibilityScope
import common.SharedUi
import compat.ComposeCompat
import foundationlayout.BoxLayout
import foundationlayout.PaddingSpec
import graphics.GraphicsDefaults
import layout.Layouts
import node.ComposeUiNode
import resources.StringIds
import runtime.Applier
import runtime.Composer
import runtime.ComposerHelper
import runtime.ComposerImpl
import runtime.SkippableUpdater
import app.reflect.AppHelpers
import app.theme.AppColors
import app.theme.AppTypography
import theme.ColorLocals
import theme.TypographyLocals
import ui.Alignments
import ui.Modifier

/**
 * visible is fixed per instance, so a given instance always draws the same state; showing the
 * other state takes another instance.
 */
class StatusLabelVisibility(private val visible: Boolean) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any {
        scope as AnimatedVisibilityScope
        val composerRef = composer as Composer
        (changed as Number).toInt()

        val base = Modifier
        val fillModifier = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
        val isVisible = visible
        val background: Long
        // Each color branch opens a group with its own key (1913951488 or 1914039714), so the
        // composer can tell the two paths apart when the flag differs between compositions.
        if (isVisible) {
            val composerImpl = composerRef as ComposerImpl
            composerImpl.startReplaceableGroup(1913951488)
            composerImpl.startReplaceableGroup(470003896)
            val colors = composerImpl.consume(ColorLocals.localColors) as AppColors
            composerImpl.end(false)
            background = ComposeCompat.toColor(colors.activeBackground)
            composerImpl.end(false)
        } else {
            val composerImpl = composerRef as ComposerImpl
            composerImpl.startReplaceableGroup(1914039714)
            composerImpl.startReplaceableGroup(470003896)
            val colors = composerImpl.consume(ColorLocals.localColors) as AppColors
            composerImpl.end(false)
            background = ComposeCompat.toColor(colors.inactiveBackground)
            composerImpl.end(false)
        }

        // PaddingSpec(3, 10) wraps the call that receives the chosen color and the rectangle
        // shape, so that call comes first in the modifier chain.
        val modifier = ComposeCompat.padding(
            androidx.compose.foundation.a_2.b(fillModifier, background, GraphicsDefaults.rectangleShape),
            PaddingSpec(3f, 10f),
        )
        val composerImpl = composerRef as ComposerImpl

        // Box layout node holding the label
        composerImpl.startReplaceableGroup(733328855)
        val measurePolicy = BoxLayout.rememberBoxMeasurePolicy(Alignments.topStart, false, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composerImpl.compositeKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val factory = ComposeUiNode.Constructor
        val materializer = Layouts.materializerOf(modifier)
        if (composerImpl.applier !is Applier) {
            ComposerHelper.throwInvalidApplier()
        }
        composerImpl.startReusableNode()
        // Inserting creates the node from ComposeUiNode.Constructor; otherwise the existing node
        // is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        ComposerHelper.update(composerImpl, ComposeUiNode.SetMeasurePolicy, measurePolicy)
        ComposerHelper.update(composerImpl, ComposeUiNode.SetResolvedCompositionLocals, localMap)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The guarded call runs only on first insertion or when the remembered value differs from
        // compositeKeyHash.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            com.revenuecat.purchases.c_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        com.revenuecat.purchases.c_2.y(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)

        // The label's modifier starts again from the bare Modifier, not from the banner's, and
        // pairs bottomStart alignment with a value of 16.
        val labelModifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.layout.b_2.a.a(base, Alignments.bottomStart),
            16f,
        )
        val label: String
        // The label resource is read in one of two keyed groups that follow the same flag as the
        // color choice, so the active color and label always appear together, as do the inactive
        // ones.
        if (isVisible) {
            composerImpl.startReplaceableGroup(1080399156)
            label = AppHelpers.stringResource(StringIds.activeLabel, composerImpl)
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceableGroup(1080500464)
            label = AppHelpers.stringResource(StringIds.inactiveLabel, composerImpl)
            composerImpl.end(false)
        }
        composerImpl.startReplaceableGroup(1182041751)
        val typography = composerImpl.consume(TypographyLocals.localTypography) as AppTypography
        composerImpl.end(false)
        SharedUi.styledText(label, typography.label, labelModifier, 0L, null, 0, 0, composerImpl, 0, 120)
        com.revenuecat.purchases.c_2.B(composerImpl, false, true, false, false)
        return Unit
    }
}
