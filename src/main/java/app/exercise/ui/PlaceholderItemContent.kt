/*
 * Draws a placeholder row for a lazy list through ModifierHelper. It skips only when the flags
 * read 16 under mask 0x11 and the composer allows it, so flags 17 always render.
 */
package app.exercise.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import layout.ModifierHelper
import kotlin.jvm.functions.Function3

object PlaceholderItemContent : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, composer: Composer, flags: Int) {
        if ((flags and 0x11) != 16 || !composer.skipping) {
            ModifierHelper.placeholder(composer, ModifierHelper.placeholderModifier(Modifier))
        } else {
            composer.skipToGroupEnd()
        }
    }
}
