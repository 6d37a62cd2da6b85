/*
 * Streams a nullable Int preference into a producer. The first value is read directly, later ones
 * arrive through a store observer, and the listener is removed on close.
 */
package app.prefs

import android.content.SharedPreferences
import app.encryptedprefs.PrefReadTask
import app.encryptedprefs.PrefsHolder
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Int?>.nullableIntPrefFlow(
    store: PrefsHolder,
    key: String,
) {
    val prefs = store.target as SharedPreferences

    // --- initial snapshot --------------------------------------------------
    val initial: Int? =
        if (prefs.contains(key)) {
            // The contains check is needed because getInt alone cannot tell a stored 0 from a
            // missing key. A stored 0 sends 0 and a missing key sends null.
            prefs.getInt(key, 0)
        } else {
            null
        }

    send(initial)

    // --- subscribe for changes --------------------------------------------
    val registration = store.observeKey(
        key,
        PrefReadTask(
            ValueForwarder(this),
            store,
            key,
            1,
        ),
    )

    awaitClose(ListenerUnregister(registration))
}
