/*
 * Turns a producer into a plain callback. trySend never suspends, and its failure result is
 * discarded.
 */
package app.prefs

import kotlinx.coroutines.channels.ProducerScope

internal class ValueForwarder<T>(private val target: ProducerScope<T>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) { target.trySend(value as T) }
}
