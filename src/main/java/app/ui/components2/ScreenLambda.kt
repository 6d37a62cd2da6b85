/*
 * Stores a screen layout state, a modifier and two int masks, and when invoked with a composer
 * calls ScreenLayout, passing flags or 1 through ComposerHelper.V and changed as is.
 */
package app.ui.components2

import Q.ComposerHelper
import Q4.ScreenLayout
import c0.Modifier2
import ic.BiFactory

class ScreenLambda(
    val state: ScreenLayoutState,
    val modifier: Modifier2,
    val flags: Int,
    val changed: Int,
) : BiFactory {
    override fun invoke(composer: Any?, updateFlags: Any?): Any? {
        val composerRef = composer as Q.m_2
        updateFlags as Int
        val updatedFlags = ComposerHelper.V(flags or 1)
        ScreenLayout(this.state, this.modifier, composerRef, updatedFlags, this.changed)
        return Unit
    }
}
