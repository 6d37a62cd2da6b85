/*
 * Sends the key's current Boolean-or-null, then forwards later changes through a store observer,
 * and removes that listener when the producer channel closes.
 */
package app.prefs

import app.encryptedprefs.PrefReadTask
import app.encryptedprefs.PrefsHolder
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Boolean?>.booleanPrefFlow(
    store: PrefsHolder,
    key: String,
) {
    send(store.getBooleanOrNull(key))

    val registration = store.observeKey(
        key,
        PrefReadTask(
            ValueForwarder(this),
            store,
            key,
            0,
        ),
    )

    awaitClose(ListenerUnregister(registration))
}
