/*
 * Supplies three shared composable content bodies that take four untyped arguments and always
 * return Unit. In the text modes p2 is read as the String to display, p3 as the Composer and p4 as
 * change flags; p1 is never read. The text modes read typography and theme colors from composition
 * locals and pass the String to StyledText in the onSurface color. Mode 1 ignores the String and
 * draws the month header with padding. Each argument is cast directly, so a wrong type throws
 * ClassCastException.
 */
package app.ui.components2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import calendarui.MonthHeaderContent
import components.StyledText
import theme.LocalAppTypography
import app.theme.LocalThemeColors
import widgets.toTextColor

/**
 * Mode 0 shows the target text at 48sp, mode 1 is the calendar month header
 * and any other mode shows the target text in the medium headline style.
 */
internal class AnimatedContentSlots(val mode: Int) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any {
        when (mode) {
            0 -> {
                val targetState = p2 as String
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                composer.startReplaceGroup(1182041751)
                val typography = composer.consume(LocalAppTypography)
                composer.endReplaceGroup()
                // Keeps the large headline style but forces 48sp. The else branch uses the medium
                // headline unchanged, and that is the only difference between the two text modes.
                val textStyle = typography.headlineLarge.copy(fontSize = 48.sp)
                composer.startReplaceGroup(470003896)
                val colors = composer.consume(LocalThemeColors)
                composer.endReplaceGroup()
                // The change flags of p2 sit at bits 4 to 6. Shifting right by 3 and masking with
                // 0xE moves them to bits 1 to 3, where StyledText reads the flags of its first
                // argument; for example 16 becomes 2.
                StyledText(
                    targetState,
                    textStyle,
                    null,
                    toTextColor(colors.onSurface),
                    null,
                    0,
                    0,
                    composer,
                    changed shr 3 and 0xE,
                    116
                )
            }
            1 -> {
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Skips only when bit 0 is clear and bit 7 is set (0x81 masks both bits, and 128
                // keeps just bit 7) and the composer allows skipping. Otherwise the header is
                // drawn again.
                if ((changed and 0x81) == 128 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The first padding adds 7dp on the left and right, and the second adds 10dp
                    // above and below.
                    val modifier = Modifier
                        .padding(horizontal = 7.dp)
                        .padding(top = 10.dp, bottom = 10.dp)
                    MonthHeaderContent(modifier, composer, 6)
                }
            }
            else -> {
                val targetState = p2 as String
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                composer.startReplaceGroup(1182041751)
                val typography = composer.consume(LocalAppTypography)
                composer.endReplaceGroup()
                val textStyle = typography.headlineMedium
                composer.startReplaceGroup(470003896)
                val colors = composer.consume(LocalThemeColors)
                composer.endReplaceGroup()
                StyledText(
                    targetState,
                    textStyle,
                    null,
                    toTextColor(colors.onSurface),
                    null,
                    0,
                    0,
                    composer,
                    changed shr 3 and 0xE,
                    116
                )
            }
        }
        return Unit
    }

    companion object {
        /**
         * Shared instances, so callers reuse one object per mode. Mode 2 has no branch of its own
         * and falls into the else, which is the medium text.
         */
        val largeText = AnimatedContentSlots(0)
        val monthHeader = AnimatedContentSlots(1)
        val mediumText = AnimatedContentSlots(2)
    }
}
