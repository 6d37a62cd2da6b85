// Stands for Compose's TextStyle (R8-minified name F0.z_2). z_2.a() is copy()'s default-argument
// form as R8 left it: an argument whose bit in mask is clear replaces the style's value (bits:
// 0 color, 1 fontSize, 2 fontWeight, 5 fontFamily, 17 lineHeight); the letterSpacing, textAlign,
// textIndent and platformStyle slots are always defaulted by the callers.
package F0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

typealias z_2 = TextStyle

@Suppress("UNUSED_PARAMETER")
fun TextStyle.Companion.a(
    style: TextStyle,
    color: Long,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    textAlign: Int,
    lineHeight: TextUnit,
    textIndent: Any?,
    platformStyle: Any?,
    mask: Int,
): TextStyle {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    return style.copy(
        color = if (given(0)) Color(color.toULong()) else style.color,
        fontSize = if (given(1)) fontSize else style.fontSize,
        fontWeight = if (given(2)) fontWeight else style.fontWeight,
        fontFamily = if (given(5)) fontFamily else style.fontFamily,
        lineHeight = if (given(17)) lineHeight else style.lineHeight,
    )
}
