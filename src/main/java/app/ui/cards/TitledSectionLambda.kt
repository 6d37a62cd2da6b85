/*
 * Keeps every argument of one TitledSection call and replays that call when invoked. It or-s bit 0
 * into changedFlags before passing it through s_2.V, while defaultFlags goes back unchanged, so
 * the defaults are resolved again.
 */
package app.ui.cards

import Q.Composer
import Q.s_2
import c0.l_2

/** Restarts [TitledSection] with the arguments it was first called with. */
class TitledSectionLambda(
    private val title: String,
    private val subtitle: String,
    private val modifier: l_2,
    private val padding: Float,
    private val footer: (Composer, Int) -> Unit,
    private val content: Y.b_2,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        TitledSection(
            title,
            subtitle,
            modifier,
            padding,
            footer,
            content,
            composer,
            s_2.V(changedFlags or 1),
            defaultFlags
        )
    }
}
