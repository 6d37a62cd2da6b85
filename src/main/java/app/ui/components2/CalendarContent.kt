/*
 * Draws one calendar month inside a Box layout node, in one of two forms chosen by mode. Mode 0
 * uses a modifier built from fixed values, while any other mode passes the screen width into its
 * modifier, gives it the theme's card background and clips it to a rounded shape of 20. Both
 * branches follow the same order: fold the content lambda's change state into the flags and skip
 * when nothing changed. Otherwise they open groups, create or reuse the node, apply its measure
 * policy and locals, invoke content, and close the groups in reverse order.
 */
package app.ui.components2

import android.content.res.Configuration
import calendar.CalendarMonth
import compat.ComposeCompat
import draw.Clipping
import foundationlayout.BoxLayout
import foundationlayout.ColumnScope
import functions.ContentFunction5
import lambda.ComposableLambda
import layout.Layouts
import node.ComposeUiNode
import platform.AndroidLocals
import runtime.Applier
import runtime.Composer
import runtime.ComposerHelper
import runtime.ComposerImpl
import runtime.SkippableUpdater
import shapes.RoundedShapes
import app.theme.AppColors
import theme.ColorLocals
import ui.Alignments
import ui.Modifier

/**
 * The mode fixed at construction picks the branch of invoke: 0 gives the plain Box and any other
 * value the card layout, and the two companion instances cover both.
 */
class CalendarContent(
    private val mode: Int,
) : ContentFunction5 {
    companion object {
        val HORIZONTAL = CalendarContent(0)
        val LAZY = CalendarContent(1)
    }

    override fun invoke(
        scope: Any?,
        month: Any?,
        content: ComposableLambda,
        composer: Any?,
        changed: Int,
    ): Any {
        when (mode) {
            0 -> {
                scope as ColumnScope
                month as CalendarMonth
                val composerRef = composer as Composer
                var flags = changed
                // When the caller leaves the content bits under 0x180 unset, the composer compares
                // content with its last value and marks it 256 if it differs or 128 if not.
                if ((flags and 0x180) == 0) {
                    flags = flags or if ((composerRef as ComposerImpl).changed(content)) 256 else 128
                }
                // Skipping needs the bits under 0x481 to equal 0x480 (0x80 from an unchanged
                // content, 0x400 set, bit 0 clear) plus a skipping composer; e.g. changed 0x400
                // with the same content gives 0x480 and skips, while a new content gives 0x500 and
                // redraws.
                if ((flags and 0x481) == 1152 && (composerRef as ComposerImpl).skipping) {
                    composerRef.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.a_2.m(Modifier, 0.0f, 0.0f, 0.0f, 10f, 7),
                        7f,
                        0.0f,
                        2,
                    )
                    val composerImpl = composerRef as ComposerImpl

                    // Box layout node wrapping the month content
                    composerImpl.startReplaceableGroup(733328855)
                    val measurePolicy = BoxLayout.rememberBoxMeasurePolicy(Alignments.topStart, false, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composerImpl.compositeKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val factory = ComposeUiNode.Constructor
                    val materializer = Layouts.materializerOf(modifier)
                    // The node is built only under the expected Applier; anything else stops
                    // composition through throwInvalidApplier before a node exists.
                    if (composerImpl.applier !is Applier) {
                        ComposerHelper.throwInvalidApplier()
                    }
                    composerImpl.startReusableNode()
                    // While inserting, a fresh node comes from ComposeUiNode.Constructor; on
                    // recomposition the existing node is reused, and the updates below apply to
                    // whichever node is current.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerHelper.update(composerImpl, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    ComposerHelper.update(composerImpl, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The guarded call runs only on first insertion or when the remembered value
                    // differs from the current compositeKeyHash.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        com.revenuecat.purchases.c_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    com.revenuecat.purchases.c_2.y(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                    // Shifting right by 6 and masking 0xE moves content's bits down into the first
                    // parameter slot of its own call, e.g. flags 0x480 becomes 0x12 and then 2.
                    content.invoke(composerImpl, (flags shr 6) and 0xE)
                    composerImpl.end(false)
                    // end(true) closes the reusable node, and the two following end(false) calls
                    // close the -1323940314 and 733328855 groups in reverse of their opening
                    // order, so moving any of them unbalances the composer's groups.
                    composerImpl.end(true)
                    composerImpl.end(false)
                    composerImpl.end(false)
                }
                return Unit
            }

            else -> {
                scope as androidx.compose.foundation.lazy.a_2
                month as CalendarMonth
                val composerRef = composer as Composer
                var flags = changed
                if ((flags and 0x180) == 0) {
                    flags = flags or if ((composerRef as ComposerImpl).changed(content)) 256 else 128
                }
                if ((flags and 0x481) == 1152 && (composerRef as ComposerImpl).skipping) {
                    composerRef.skipToGroupEnd()
                } else {
                    val localConfiguration = AndroidLocals.localConfiguration
                    val composerImpl = composerRef as ComposerImpl
                    // Reading the width through the configuration local ties this branch to the
                    // current configuration's screenWidthDp.
                    val screenWidth = (composerImpl.consume(localConfiguration) as Configuration).screenWidthDp.toFloat()
                    val widthModifier = androidx.compose.foundation.layout.d_2.l(Modifier, screenWidth)
                    // The same value 20 feeds the next modifier call and both rounded shapes
                    // below, so changing it changes all three.
                    val corner = 20f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.l(widthModifier, corner, 0.0f, 2)
                    // The theme colors are read inside their own replaceable group, closed right
                    // after the single consume.
                    composerImpl.startReplaceableGroup(470003896)
                    val colors = composerImpl.consume(ColorLocals.localColors) as AppColors
                    composerImpl.end(false)
                    // The call given the card background color and the clip receive equal
                    // rounded(corner) shapes, so the fill and the clipped content share one
                    // outline.
                    val containerModifier = Clipping.clip(
                        androidx.compose.foundation.a_2.b(
                            paddedModifier,
                            ComposeCompat.toColor(colors.cardBackground),
                            RoundedShapes.rounded(corner),
                        ),
                        RoundedShapes.rounded(corner),
                    )

                    // Box layout node wrapping the month content
                    composerImpl.startReplaceableGroup(733328855)
                    val measurePolicy = BoxLayout.rememberBoxMeasurePolicy(Alignments.topStart, false, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composerImpl.compositeKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val factory = ComposeUiNode.Constructor
                    val materializer = Layouts.materializerOf(containerModifier)
                    if (composerImpl.applier !is Applier) {
                        ComposerHelper.throwInvalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerHelper.update(composerImpl, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    ComposerHelper.update(composerImpl, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        com.revenuecat.purchases.c_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    com.revenuecat.purchases.c_2.y(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                    content.invoke(composerImpl, (flags shr 6) and 0xE)
                    composerImpl.end(false)
                    composerImpl.end(true)
                    composerImpl.end(false)
                    composerImpl.end(false)
                }
                return Unit
            }
        }
    }
}
