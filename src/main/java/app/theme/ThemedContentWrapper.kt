package app.theme

import Q.m_2
import Q.s_2
import app.media.UiHelpers

class ThemedContentWrapper(
    val darkTheme: Boolean,
    val content: Y.b_2,
    val changed: Int,
    val default: Int,
) : (m_2, Int) -> Unit {

    // Restarts the themed provider with the originally captured flags.
    override fun invoke(composer: m_2, flags: Int) {
        // Incoming flags are ignored; changed gets bit 0 set, so 6 becomes 7.
        UiHelpers.ThemedProvider(darkTheme, content, composer, s_2.V(changed or 1), default)
    }
}
