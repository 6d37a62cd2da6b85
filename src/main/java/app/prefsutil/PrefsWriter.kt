/*
 * Writes each key and value straight to the store's backend, with no encoding or checks of its
 * own.
 */
package app.prefsutil

class PrefsWriter(
    val store: PrefsStore
) {

    fun put(
        key: String,
        value: String
    ) {
        store.backend.put(key, value)
    }

}
