/*
 * Draws a small dot icon inside an animated-visibility scope. The dot's vector is built on first
 * use and stored in SharedUi.greenDotCache, so later calls reuse it. The icon is then rendered
 * with the theme's indicator color and a modifier built with size 8.
 */
package app.ui.components2

import animation.AnimatedVisibilityScope
import common.SharedUi
import compat.ComposeCompat
import graphics.GraphicsDefaults
import graphics.SolidColor
import material.IconImage
import runtime.Composer
import runtime.ComposerImpl
import app.theme.AppColors
import theme.ColorLocals
import ui.Modifier
import vector.Close
import vector.CurveTo
import vector.LineTo
import vector.MoveTo
import vector.RelativeCurveTo
import vector.VectorBuilder
import vector.VectorDefaults

object GreenDotVisibility : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any {
        scope as AnimatedVisibilityScope
        val composerRef = composer as Composer
        (changed as Number).toInt()

        val base = Modifier
        val size = 8f
        val modifier = androidx.compose.foundation.layout.d_2.i(
            androidx.compose.foundation.layout.a_2.m(base, 0.0f, size, 4f, 0.0f, 9),
            size,
        )

        // The icon is built once and cached
        var greenDot = SharedUi.greenDotCache
        // A null cache means the vector has not been built yet; once it is stored, this block is
        // skipped on every later call.
        if (greenDot == null) {
            val dimension = 122.88.toFloat()
            val builder = VectorBuilder(
                name = "GreenDot",
                defaultWidth = dimension,
                defaultHeight = dimension,
                viewportWidth = 122.88f,
                viewportHeight = 122.88f,
            )
            val brush = SolidColor(GraphicsDefaults.color(4285251174L))
            val defaultFillType = VectorDefaults.fillType
            val nodes = ArrayList<Any>(32)
            // The path traces a circle of radius 61.44 centered in the 122.88 viewport: from the
            // top (61.44, 0) the first relative curve ends at (122.88, 61.44), the second at
            // (61.44, 122.88), then absolute curves reach (0, 61.44) and return to the top, with
            // 33.93 control offsets bending each quarter into an arc.
            nodes.add(MoveTo(61.44f, 0.0f))
            nodes.add(RelativeCurveTo(33.93f, 0.0f, 61.44f, 27.51f, 61.44f, 61.44f))
            nodes.add(RelativeCurveTo(0.0f, 33.93f, -27.51f, 61.44f, -61.44f, 61.44f))
            nodes.add(CurveTo(27.51f, 122.88f, 0.0f, 95.37f, 0.0f, 61.44f))
            nodes.add(CurveTo(0.0f, 27.51f, 27.51f, 0.0f, 61.44f, 0.0f))
            nodes.add(LineTo(61.44f, 0.0f))
            nodes.add(Close)
            VectorBuilder.addPath(builder, nodes, 1, brush, 1.0f, null, 0.0f, 0, 0, 4.0f)
            greenDot = builder.build()
            SharedUi.greenDotCache = greenDot
        }

        val composerImpl = composerRef as ComposerImpl
        // Theme colors are consumed in their own replaceable group, closed right after the read.
        composerImpl.startReplaceableGroup(470003896)
        val colors = composerImpl.consume(ColorLocals.localColors) as AppColors
        composerImpl.end(false)
        IconImage.render(
            greenDot,
            null,
            modifier,
            ComposeCompat.toColor(colors.indicator),
            composerRef,
            432,
            0,
        )

        return Unit
    }
}
