/*
 * Wraps a listener registration as a no-argument function that detaches the listener from its
 * SharedPreferences, which lets it be passed to awaitClose.
 */
package app.prefs

import android.content.SharedPreferences
import registrations.PrefListenerRegistration

internal class ListenerUnregister(private val registration: PrefListenerRegistration) : () -> Unit {
    override fun invoke() =
        (registration.preferences as SharedPreferences).unregisterOnSharedPreferenceChangeListener(
            registration.listener as SharedPreferences.OnSharedPreferenceChangeListener,
        )
}
