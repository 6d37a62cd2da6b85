/*
 * Pairs a mutex with a replaceable subscriber; because subscriber is a var, changing it alters
 * equality.
 */
package app.session

import kotlinx.coroutines.sync.Mutex
import sessions.Subscriber

internal data class Dependency(
    val mutex: Mutex,
    var subscriber: Subscriber? = null,
)
