/*
 * Draws a checkbox into a square the size of the canvas's smaller side, anchored at the top-left.
 * The box is either one filled shape or a filled inside with a separate outline, and a checkmark
 * stroke is drawn over it. Two animated State values drive the mark: drawFraction sets how much of
 * its length is drawn, and centerGravityFraction bends it from a check toward a flat line. The
 * path and path measure come from CheckmarkPathCache and are reset and refilled on every draw.
 */
package app.ui.components2

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlin.math.floor
import kotlin.math.max

/** Draws the checkbox box and the partially drawn checkmark. */
class DrawCheckmarkCanvas(
    private val primaryColor: Color,
    private val secondaryColor: Color,
    private val strokeColor: Color,
    private val drawFraction: State<Float>,
    private val centerGravityFraction: State<Float>,
    private val cache: CheckmarkPathCache
) : (DrawScope) -> Any {
    override fun invoke(p1: DrawScope): Any {
        val drawScope = p1
        with(drawScope) {
            // Flooring keeps the stroke to whole pixels; for example, 2dp at density 2.625 is
            // 5.25px and becomes 5px.
            val strokeWidth = floor(2.dp.toPx())
            val cornerRadius = 6.dp.toPx()
            val checkOffset = strokeWidth / 2f
            val boxStroke = Stroke(width = strokeWidth)
            val diameter = size.minDimension
            // Equal colors need no outline, so a single filled rounded square covers the whole
            // box.
            if (primaryColor == secondaryColor) {
                drawRoundRect(
                    color = primaryColor,
                    size = Size(diameter, diameter),
                    cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                    style = Fill,
                )
            } else {
                // Filled inner box, then the outline drawn over it
                val innerSize = diameter - strokeWidth * 2
                // With diameter 60 and stroke 5, the fill is 50 wide at (5,5), and its corner
                // radius is reduced by the stroke but never below 0.
                val innerRadius = max(0f, cornerRadius - strokeWidth)
                drawRoundRect(
                    color = primaryColor,
                    topLeft = Offset(strokeWidth, strokeWidth),
                    size = Size(innerSize, innerSize),
                    cornerRadius = CornerRadius(innerRadius, innerRadius),
                    style = Fill,
                )
                // A stroke is centred on its path, so insetting by half a stroke width puts the
                // outline's outer edge on the box edge. A size of 55 at (2.5,2.5) covers 0 to 60,
                // and the inner edge meets the fill at 5.
                val outlineSize = diameter - strokeWidth
                val outlineRadius = cornerRadius - checkOffset
                drawRoundRect(
                    color = secondaryColor,
                    topLeft = Offset(checkOffset, checkOffset),
                    size = Size(outlineSize, outlineSize),
                    cornerRadius = CornerRadius(outlineRadius, outlineRadius),
                    style = boxStroke,
                )
            }
            val progress = drawFraction.value
            val centerGravityRatio = centerGravityFraction.value
            val checkStroke = Stroke(width = strokeWidth, cap = StrokeCap.Square)
            val checkSize = size.minDimension
            // At ratio 0 the points are (0.2,0.5), (0.4,0.7) and (0.8,0.3) of the side, which
            // forms a check. At ratio 1 all points sit at y 0.5, giving a straight horizontal
            // line. startY stays 0.5 for any ratio.
            val middleX = lerp(0.4f, 0.5f, centerGravityRatio)
            val middleY = lerp(0.7f, 0.5f, centerGravityRatio)
            val startY = lerp(0.5f, 0.5f, centerGravityRatio)
            val endY = lerp(0.3f, 0.5f, centerGravityRatio)
            val checkPath = cache.checkPath
            // The cached path keeps its previous contents, so it must be reset before refilling;
            // otherwise old segments would be drawn too.
            checkPath.reset()
            checkPath.moveTo(0.2f * checkSize, startY * checkSize)
            checkPath.lineTo(middleX * checkSize, middleY * checkSize)
            checkPath.lineTo(0.8f * checkSize, checkSize * endY)
            val pathMeasure = cache.pathMeasure
            pathMeasure.setPath(checkPath, false)
            // Reset for the same reason. Progress 0 then yields an empty segment and progress 1
            // the whole mark.
            cache.pathToDraw.reset()
            // Only the drawn fraction of the checkmark is copied into pathToDraw
            pathMeasure.getSegment(0f, pathMeasure.length * progress, cache.pathToDraw)
            drawPath(
                path = cache.pathToDraw,
                color = strokeColor,
                style = checkStroke,
            )
        }
        return Unit
    }
}
