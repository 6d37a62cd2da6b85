/*
 * Draws a half-ring gauge: first a faded track along the full arc, then the coloured arc for the
 * given fraction of it, both with the same diagonal gradient.
 */
package app.ui.compose2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class GradientLineDrawer(
    private val strokeWidth: Dp,
    private val startColor: Color,
    private val endColor: Color,
    private val sweepFraction: Float,
) : (DrawScope) -> Unit {

    override fun invoke(canvas: DrawScope) {
        // Doubling the height makes the arc's oval twice as tall as the canvas, so its upper half,
        // which is the part drawn, fills the canvas.
        val size = Size(canvas.size.width, canvas.size.height * 2f)
        val stroke = with(canvas) { strokeWidth.toPx() }
        val colors = listOf(startColor, endColor)
        val faded = colors.map { it.copy(alpha = 0.2f) }
        val start = Offset(0f, size.height)
        val end = Offset(size.width, 0f)
        // Angles start at 180°, the left end, and run clockwise over the top; a fraction of 0.5
        // gives 90°, which ends at the top centre.
        val sweep = sweepFraction * 180f

        canvas.drawArc(
            brush = Brush.linearGradient(faded, start = start, end = end),
            startAngle = 180f,
            sweepAngle = 180f,
            useCenter = false,
            size = size,
            style = Stroke(width = stroke, cap = StrokeCap.Square),
        )

        // Drawn after the track so that it paints over it.
        canvas.drawArc(
            brush = Brush.linearGradient(colors, start = start, end = end),
            startAngle = 180f,
            sweepAngle = sweep,
            useCenter = false,
            size = size,
            style = Stroke(width = stroke, cap = StrokeCap.Square),
        )
    }
}
