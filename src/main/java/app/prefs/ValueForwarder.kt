package app.prefs

import kotlinx.coroutines.channels.ProducerScope

internal class ValueForwarder<T>(private val target: ProducerScope<T>) : (T) -> Unit {
    /**
     * trySend never suspends, so a value the channel cannot accept is dropped.
     */
    override fun invoke(value: T) { target.trySend(value) }
}
