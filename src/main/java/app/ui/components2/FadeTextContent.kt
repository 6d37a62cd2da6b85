/*
 * Renders the target string of an animated content transition as styled text, using the theme's
 * label typography and the color captured at construction.
 */
package app.ui.components2

import animation.AnimatedContentScope
import common.SharedUi
import runtime.Composer
import runtime.ComposerImpl
import app.theme.AppTypography
import theme.TypographyLocals

class FadeTextContent(private val color: Long) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(
        scope: Any?,
        targetState: Any?,
        composer: Any?,
        changed: Any?,
    ): Any {
        scope as AnimatedContentScope
        val text = targetState as String
        val composerRef = composer as Composer
        val changedFlags = (changed as Number).toInt()

        val composerImpl = composerRef as ComposerImpl
        composerImpl.startReplaceableGroup(1182041751)
        val typography = composerImpl.consume(TypographyLocals.localTypography) as AppTypography
        composerImpl.end(false)

        // (changedFlags shr 3) and 0xE moves the targetState bits into the first slot, for the
        // text argument; e.g. changed 0x10 becomes 0x2 and stays 2.
        SharedUi.styledText(
            text,
            typography.label,
            null,
            color,
            null,
            0,
            0,
            composerRef,
            (changedFlags shr 3) and 0xE,
            116,
        )

        return Unit
    }
}
