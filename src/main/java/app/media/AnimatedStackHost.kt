package app.media

import D5.i_2
import G7.o_2
import W4.m_2

/**
 * Navigation source that relays every added transition to its subscribers.
 */
class AnimatedStackHost : m_2 {
    val transitions = o_2<TransformedContent>(2, false)

    fun addTransition(content: (Any?, Any?) -> Any?, transformer: (Any?) -> Any?) {
        // Both callbacks travel as one TransformedContent, so subscribers always receive them
        // together.
        transitions.a(TransformedContent(content, transformer))
    }

    override fun p(observer: F9.b_2): i_2 =
        transitions.m(observer)
}
