/*
 * Adapts one untyped callback to the argument and result types chosen by kind. It casts the
 * argument and unwraps or wraps navigation state around the call.
 */
package app.ui.compose2

import android.webkit.WebView
import app.media.MonthData
import app.slot.SlotNavState
import app.state.SavedState
import app.media.StackNavState

class MappingLambda(
    private val kind: Int,
    private val callback: (Any?) -> Any?,
) : (Any?) -> Any? {

    // kind selects which wrapped callback is adapted and how its result is mapped
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val query = p1 as String
                // A query longer than 300 characters is dropped without calling the callback;
                // either way the result is Unit.
                if (query.length <= 300) {
                    callback(query)
                }
                return Unit
            }

            1 -> {
                val origin = (p1 as SlotNavState).states
                return callback(origin) as SavedState?
            }

            2 -> {
                val state = p1 as SavedState
                // The reverse of kind 1: the callback's result is wrapped back into a
                // SlotNavState.
                return SlotNavState(callback(state))
            }

            3 -> {
                val outState = (p1 as StackNavState).navStates
                return callback(outState) as SavedState?
            }

            4 -> {
                val wv = p1 as WebView
                callback(wv)
                return Unit
            }

            else -> {
                // An argument of the wrong type fails the cast with ClassCastException, as in
                // every branch.
                val text = p1 as Int
                val container = callback(text) as MonthData
                return container.value
            }
        }
    }
}
