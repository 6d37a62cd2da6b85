/*
 * Holds a string, a modifier and a changed mask, and when invoked with a composer renders one
 * composable picked by kind; kinds 0 to 3 each name a target, and any other kind falls through to
 * SectionHeader.
 */
package app.ui.components2

import Q.ComposerHelper
import app.media.VideoViews
import app.ui.compose3.SectionHeader
import app.ui.emoji.EmojiViews
import app.ui.url.UrlViews
import c0.Modifier2
import ic.BiFactory

class ComposableCall(
    val value: String,
    val modifier: Modifier2,
    val changed: Int,
    val kind: Int,
) : BiFactory {
    override fun invoke(composer: Any?, updateFlags: Any?): Any? {
        val composerRef = composer as Q.m_2
        updateFlags as Int
        // Every branch passes the same arguments and sets bit 0 of changed before
        // ComposerHelper.V, so a mask of 6 becomes 7 and an odd mask is passed through unchanged;
        // the updateFlags cast throws if the value is not an Int.
        when (kind) {
            0 -> {
                UrlViews.UrlContent(this.value, this.modifier, composerRef, ComposerHelper.V(changed or 1))
                return Unit
            }
            1 -> {
                EmojiViews.ThemedText(this.value, this.modifier, composerRef, ComposerHelper.V(changed or 1))
                return Unit
            }
            2 -> {
                VideoViews.VideoPlayer(this.value, this.modifier, composerRef, ComposerHelper.V(changed or 1))
                return Unit
            }
            3 -> {
                H7.v0_2.Q(
                    this.value,
                    this.modifier,
                    composerRef,
                    ComposerHelper.V(changed or 1),
                )
                return Unit
            }
            else -> {
                SectionHeader(this.value, this.modifier, composerRef, ComposerHelper.V(changed or 1))
                return Unit
            }
        }
    }
}
