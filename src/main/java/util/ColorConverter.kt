package util

import androidx.compose.ui.graphics.Color

/** Turns the theme's colours into the colours Compose draws with (they are the same type). */
object ColorConverter {
    fun toColor(color: Color): Color = color
}
