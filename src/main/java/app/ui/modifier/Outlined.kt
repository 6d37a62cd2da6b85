package app.ui.modifier

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** A [width] border in [color] along [shape]. */
fun Modifier.outlined(width: Dp, color: Color, shape: Shape): Modifier = border(width, color, shape)
