package app.ui.icons

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** One of the app's icons. */
typealias Icon = ImageVector

/** A 24 dp icon drawn as one solid shape through [points] (the art is not in the source). */
private fun solidIcon(name: String, vararg points: Pair<Float, Float>): Icon =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).apply {
        path(fill = SolidColor(androidx.compose.ui.graphics.Color.Black)) {
            moveTo(points[0].first, points[0].second)
            points.drop(1).forEach { (x, y) -> lineTo(x, y) }
            close()
        }
    }.build()

/** Continue: a triangle pointing forward. */
val ContinueIcon: Icon = solidIcon("Continue", 7f to 5f, 19f to 12f, 7f to 19f)

/** Finish: a square. */
val FinishIcon: Icon = solidIcon("Finish", 6f to 6f, 18f to 6f, 18f to 18f, 6f to 18f)
